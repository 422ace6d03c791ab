package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {
	
	final SplashActivity activity;
	
	SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdFailedToLoad(int i) {
	}

	/**
	 * onAdClosed() is the path that opens the main activity from this listener.
	 */
	@Override
	public final void onAdClosed() {
		activity.openMainActivity();
	}

	@Override
	public final void onAdLoaded() {
		// adLoaded is cleared before show(), so SplashRunnable will not also open the main activity.
		if (activity.splashAd.isLoaded() && activity.adLoaded){
			activity.adLoaded = false;
			activity.splashAd.show();
		}
	}
}
