package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the stop listing screen closes with a push animation.
 */
final class StopageAdListener extends AdListener {
	final StopageActivity activity;

	StopageAdListener(final StopageActivity activity) {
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
		// finish comes before the transition override so that the override applies to this exit.
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
	}
}
