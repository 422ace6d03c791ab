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

/**
 * Recycler adapter for train names. The full list stays untouched and a filtered copy is shown.
 */
public final class TrainListAdapter extends RecyclerView.Adapter {

	ArrayList trains;
	TrainListActivity activity;
	private int selectedPosition = -1;

	final List displayedTrains;

	public TrainListAdapter(final ArrayList trains, final TrainListActivity activity) {
		this.trains = trains;
		this.activity = activity;

		// Start with a separate copy. TrainFilter refills this one, and trains stays the full
		// source.
		displayedTrains = new ArrayList(trains);
	}

	/**
	 * The item count follows the filtered list.
	 */
	@Override
	public final int getItemCount() {
		return displayedTrains.size();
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
		return new TrainViewHolder(itemHolder);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final TrainViewHolder itemHolder = (TrainViewHolder) holder;
		itemHolder.nameView.setText((CharSequence) this.displayedTrains.get(position));

		final View view = itemHolder.container;
		// Animation direction follows how the bound position moves. Binding rows 0, 1, 2 plays
		// up_from_bottom each time, and going back to 1 plays down_from_top. The same position
		// plays nothing, and the start value of -1 makes row 0 animate.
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

		// The listener keeps the bind-time position and reads displayedTrains when clicked.
		itemHolder.itemView.setOnClickListener(new TrainItemClickListener(this, position));
	}

	public final Filter createFilter() {
		// Each call snapshots trains, so every search starts over from the full list.
		return new TrainFilter(this, this.trains);
	}
}
