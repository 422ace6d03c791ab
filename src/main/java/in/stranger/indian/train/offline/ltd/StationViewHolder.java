/*
 * Caches a row's name view and container layout, looked up once by id so binding can reuse them;
 * the casts need those view types in the layout.
 */
package in.stranger.indian.train.offline.ltd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class StationViewHolder extends RecyclerView.ViewHolder {

	protected TextView nameView;
	protected RelativeLayout container;

	public StationViewHolder(final View itemView) {
		super(itemView);

		nameView = (TextView) itemView.findViewById(R.id.trainName);
		container = (RelativeLayout) itemView.findViewById(R.id.container);
	}

}
