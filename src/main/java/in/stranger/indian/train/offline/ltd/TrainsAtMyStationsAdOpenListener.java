package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

/**
 * When c() runs, the stop listing opens for activity.selectedTrain, and then a new ad is loaded.
 */
final class TrainsAtMyStationsAdOpenListener extends com.google.android.gms.ads.a_2 {

	final TrainsAtMyStations activity;

	TrainsAtMyStationsAdOpenListener(final TrainsAtMyStations activity) {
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
		i.putExtra("TRAIN_ID", this.activity.selectedTrain);
		this.activity.startActivity(i);

		// Reloading here gives the next selection a fresh ad.
		this.activity.loadTrainAd();
	}
}
