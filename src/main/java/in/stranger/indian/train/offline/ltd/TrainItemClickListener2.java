package in.stranger.indian.train.offline.ltd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import in.stranger.indian.train.offline.ltd.data.TrainSchedule;

/**
 * Opens the stops for the clicked train, going through trainAd when trainAd.isLoaded() is true.
 */
final class TrainItemClickListener2 implements AdapterView.OnItemClickListener {

	final TrainsBetweenStationsActivity activity;

	TrainItemClickListener2(final TrainsBetweenStationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// The position indexes stopTimes, so the shown list must share its order. This is set
		// first because TrainsBetweenStationsAdOpenListener also reads selectedTrainId.
		this.activity.selectedTrainId = ((TrainSchedule) this.activity.stopTimes.get(position)).getTrainId();

		if (this.activity.trainAd.isLoaded()) {
			this.activity.trainAd.show();
		} else {
			// When the ad branch is not taken, the stop listing opens directly with the same
			// TRAIN_ID extra.
			final Intent i = new Intent(this.activity, StopageActivity.class);
			i.putExtra("TRAIN_ID", this.activity.selectedTrainId);
			this.activity.startActivity(i);
			this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
		}
	}

}
