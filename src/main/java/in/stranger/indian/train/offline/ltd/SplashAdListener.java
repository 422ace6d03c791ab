package in.stranger.indian.train.offline.ltd;

final class SplashAdListener extends com.google.android.gms.ads.a_2 {
	
	final SplashActivity activity;
	
	SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(int i) {
	}

	/**
	 * c() is the path that opens the main activity from this listener.
	 */
	@Override
	public final void c() {
		activity.openMainActivity();
	}

	@Override
	public final void a() {
		// adLoaded is cleared before b(), so SplashRunnable will not also open the main activity.
		if (activity.splashAd.a() && activity.adLoaded){
			activity.adLoaded = false;
			activity.splashAd.b();
		}
	}
}
