package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

/**
 * When c() runs, the stop listing opens for the train stored in selectedTrainId.
 */
final class TrainListAdOpenListener extends com.google.android.gms.ads.a_2 {

	final TrainListActivity activity;

	TrainListAdOpenListener(final TrainListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(final int errorCode) {
	}

	@Override
	public final void c() {
		final Intent i = new Intent(this.activity, StopageActivity.class);
		i.putExtra("TRAIN_ID", this.activity.selectedTrainId);
		this.activity.startActivity(i);
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);

		// A new ad is loaded after navigation, so the next selection has one ready.
		this.activity.loadTrainAd();
	}
}
