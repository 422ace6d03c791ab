package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the stop listing opens for activity.selectedTrain, and then a new ad is
 * loaded.
 */
final class TrainsAtMyStationsAdOpenListener extends AdListener {

	final TrainsAtMyStations activity;

	TrainsAtMyStationsAdOpenListener(final TrainsAtMyStations activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdFailedToLoad(final int errorCode) {
	}

	@Override
	public final void onAdClosed() {
		final Intent i = new Intent(this.activity, StopageActivity.class);
		i.putExtra("TRAIN_ID", this.activity.selectedTrain);
		this.activity.startActivity(i);

		// Reloading here gives the next selection a fresh ad.
		this.activity.loadTrainAd();
	}
}
