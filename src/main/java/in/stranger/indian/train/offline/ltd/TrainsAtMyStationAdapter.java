/*
 * Lists TrainSchedule entries for one station, each row showing the train name and an arrival or
 * departure time, with slide animations on scroll. items is used directly, with no filtered copy.
 * Each bind sets a TrainsAtMyStationClickListener that hands the train id at that position to the
 * activity.
 */
package in.stranger.indian.train.offline.ltd;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import in.stranger.indian.train.offline.ltd.data.TrainSchedule;
import in.stranger.indian.train.offline.ltd.widget.ItemHolder;
import in.stranger.indian.train.offline.ltd.widget.ItemHolderBuilder;

import java.util.ArrayList;

public final class TrainsAtMyStationAdapter extends RecyclerView.Adapter {

	ArrayList items;
	TrainsAtMyStations activity;
	/**
	 * Last bound position; -1 makes the first bind count as scrolling down.
	 */
	private int selectedPosition = -1;

	public TrainsAtMyStationAdapter(final ArrayList items, final TrainsAtMyStations activity) {
		this.items = items;
		this.activity = activity;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Wrap the inflated row in an ItemHolder built with these settings
		final ItemHolderBuilder builder = ItemHolder.wrap(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.trains_at_my_station_adapter, parent, false));
		builder.overlay = true;
		builder.color = 0xFF585858;
		builder.alpha = 51;
		builder.hover = true;

		final ItemHolder itemHolder = builder.build();
		return new TrainTimeViewHolder(itemHolder);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final TrainTimeViewHolder itemHolder = (TrainTimeViewHolder) holder;
		itemHolder.nameView.setText(((TrainSchedule) this.items.get(position)).getTrainName());
		// A time of "10:15" shows as "Arr/Dep: 10:15"; a null time shows as "Arr/Dep: null"
		// through string concatenation.
		itemHolder.timeView.setText("Arr/Dep: " + ((TrainSchedule) this.items.get(position)).getDepartureTime());

		final View view = itemHolder.container;
		// Binding below the last position slides up, binding above it slides down, and the same
		// position gets no animation; e.g. 7 after 6 slides up, then 2 slides down.
		if (position > this.selectedPosition) {
			final Animation animation = AnimationUtils.loadAnimation(this.activity,
					R.anim.up_from_bottom);
			view.startAnimation(animation);
			this.selectedPosition = position;
		} else if (position < this.selectedPosition) {
			final Animation animation = AnimationUtils.loadAnimation(this.activity,
					R.anim.down_from_top);
			view.startAnimation(animation);
			this.selectedPosition = position;
		}

		itemHolder.itemView.setOnClickListener(new TrainsAtMyStationClickListener(this, position));
	}
}
