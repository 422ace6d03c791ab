/*
 * Load and failure events do nothing, so the screen stays until the ad is closed. finish runs
 * before overridePendingTransition so the push animation applies to that exit.
 */
package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the trains-at-station screen closes with a push animation.
 */
final class TrainsAtMyStationsAdListener extends AdListener {
	final TrainsAtMyStations activity;

	TrainsAtMyStationsAdListener(final TrainsAtMyStations activity) {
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
