/*
 * Ignores ad load and failure events, so nothing happens until the ad is dismissed. On closing,
 * finish is called first and then overridePendingTransition, so the push animation is used for the
 * screen's exit.
 */
package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the trains-between-stations screen closes with a push animation.
 */
final class TrainsBetweenStationsAdListener extends AdListener {
	final TrainsBetweenStationsActivity activity;

	TrainsBetweenStationsAdListener(final TrainsBetweenStationsActivity activity) {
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
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
	}
}
