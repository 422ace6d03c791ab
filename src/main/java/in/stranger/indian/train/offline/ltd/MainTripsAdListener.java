/*
 * Ignores ad load results. Once an ad is dismissed, it starts TrainsBetweenStationsActivity with
 * the push_left_in and push_up_out animations and then calls loadAds on the panel.
 */
package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class MainTripsAdListener extends AdListener {
	
	final MainPannel pannel;
	
	MainTripsAdListener( final MainPannel pannel ) {
		this.pannel = pannel;
	}
	
	@Override
	public final void onAdFailedToLoad(int errCode) {
	}

	@Override
	public final void onAdLoaded() {
	}

	// Opens the trains-between-stations screen and reloads the ads.
	@Override
	public final void onAdClosed() {
			Intent i = new Intent( pannel, TrainsBetweenStationsActivity.class );
			pannel.startActivity( i );
			pannel.overridePendingTransition( R.anim.push_left_in, R.anim.push_up_out );
			pannel.loadAds();
	}
}
