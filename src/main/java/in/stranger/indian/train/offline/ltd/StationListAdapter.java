/*
 * Shows station names in a RecyclerView, with a slide animation and a tap handler for each row.
 * stations keeps the full list and displayedStations is a separate copy that StationFilter clears
 * and refills. Item counts and binding read only the displayed copy.
 */
package in.stranger.indian.train.offline.ltd;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;

import in.stranger.indian.train.offline.ltd.widget.ItemHolder;
import in.stranger.indian.train.offline.ltd.widget.ItemHolderBuilder;

import java.util.ArrayList;
import java.util.List;

public final class StationListAdapter extends RecyclerView.Adapter {

	ArrayList stations;
	StationListActivity activity;
	/**
	 * Last bound position; starting at -1 makes the very first bind count as scrolling down.
	 */
	private int selectedPosition = -1;

	List displayedStations;

	public StationListAdapter(final ArrayList stations, final StationListActivity activity) {
		this.stations = stations;
		this.activity = activity;

		// A separate copy, so filtering never alters stations itself.
		displayedStations = new ArrayList(stations);
	}

	@Override
	public final int getItemCount() {
		return displayedStations.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Wrap the inflated row in an ItemHolder built with these settings
		final ItemHolderBuilder builder = ItemHolder.wrap(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.train_list_item, parent, false));
		builder.overlay = true;
		builder.color = 0xFF585858;
		builder.alpha = 51;
		builder.hover = true;

		final ItemHolder itemHolder = builder.build();
		return new StationViewHolder(itemHolder);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final StationViewHolder itemHolder = (StationViewHolder) holder;
		itemHolder.nameView.setText((CharSequence) this.displayedStations.get(position));

		final View view = itemHolder.container;
		// Binding below the last position plays up_from_bottom, binding above it plays
		// down_from_top, and rebinding the same position plays nothing; e.g. binding 5 after 4
		// slides up, then 3 after 5 slides down.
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

		// A fresh listener holding this bind-time position replaces any earlier one on the
		// recycled row.
		itemHolder.itemView.setOnClickListener(new StationItemClickListener(this, position));
	}

	public final Filter createFilter() {
		// Each filter copies stations when it is made, so every search runs over the full list.
		return new StationFilter(this, this.stations);
	}
}
