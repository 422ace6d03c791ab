package in.stranger.indian.train.offline.ltd;

import android.view.View;

/**
 * Passes the train name at this row's bound position to onTrainSelected.
 */
final class TrainItemClickListener implements View.OnClickListener {
	final TrainListAdapter adapter;
	private final int position;

	TrainItemClickListener(final TrainListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		// Reads displayedTrains when clicked, so the name comes from the current filtered list.
		this.adapter.activity.onTrainSelected((String) this.adapter.displayedTrains.get(this.position));
	}

}
