/*
 * On a row tap, reads the TrainSchedule at the bound position from the adapter's items and passes
 * its train id to onTrainSelected. The list is read at click time.
 */
package in.stranger.indian.train.offline.ltd;

import android.view.View;

import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

final class TrainsAtMyStationClickListener implements View.OnClickListener {
	final TrainsAtMyStationAdapter adapter;
	private final int position;

	TrainsAtMyStationClickListener(final TrainsAtMyStationAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {
		this.adapter.activity.onTrainSelected(((TrainSchedule) this.adapter.items.get(this.position)).getTrainId());
	}
}
