package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

/**
 * When c() runs, the stop listing opens for the chosen train, and then a new ad is loaded.
 */
final class TrainsBetweenStationsAdOpenListener extends com.google.android.gms.ads.a_2 {

	final TrainsBetweenStationsActivity activity;

	TrainsBetweenStationsAdOpenListener(final TrainsBetweenStationsActivity activity) {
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
		// TrainItemClickListener2 stores the chosen train id in travelDate, so that value goes out
		// as TRAIN_ID.
		i.putExtra("TRAIN_ID", this.activity.travelDate);
		this.activity.startActivity(i);
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);

		// Reloading here gives the next selection a fresh ad.
		this.activity.loadTrainAd();
	}

}
