package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

final class GiftAdListener extends AdListener {

	final GiftActivity activity;
	
	GiftAdListener( final GiftActivity activity ) {
		this.activity = activity;
	}
	
	// Shows the interstitial ad if the activity is ready for it.
	@Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if( activity.adReady ) {
        	activity.interstitialAd.show();
        }
    }

	/**
	 * Load failures are ignored, so nothing is shown or retried.
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public final void onAdClosed() {
	}
}
