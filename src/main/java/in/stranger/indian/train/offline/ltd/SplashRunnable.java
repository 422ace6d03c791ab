/*
 * A Runnable that opens the main activity from the splash screen, gated on the adLoaded flag
 * shared with SplashAdListener.
 */
package in.stranger.indian.train.offline.ltd;

final class SplashRunnable implements Runnable {
	
	final SplashActivity activity;

	SplashRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Does nothing once SplashAdListener.onAdLoaded() has cleared adLoaded.
		if (this.activity.adLoaded) {
			activity.openMainActivity();
        }
	}
}
