/*
 * Caches a row's train name view, time view and container layout, found once by id so binding can
 * reuse them. The casts need those view types in the layout.
 */
package in.stranger.indian.train.offline.ltd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TrainTimeViewHolder extends RecyclerView.ViewHolder {

	protected TextView nameView;
	protected TextView timeView;
	protected RelativeLayout container;

	public TrainTimeViewHolder(final View itemView) {
		super(itemView);

		nameView = (TextView) itemView.findViewById(R.id.trainName);
		timeView = (TextView) itemView.findViewById(R.id.source_time);
		container = (RelativeLayout) itemView.findViewById(R.id.container);
	}

}
