/*
 * When the interstitial closes, opens TrainsAtMyStations for the station id and details stored on
 * the activity, then requests the next ad. Load and failure events do nothing.
 */
package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class StationListOpenAdListener extends AdListener {

	final StationListActivity activity;
	
	StationListOpenAdListener(StationListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdFailedToLoad(int i) {
	}

	@Override
	public final void onAdClosed() {
		Intent intent = new Intent(activity, TrainsAtMyStations.class);
		intent.putExtra("STATION_ID", activity.selectedStationId);
		intent.putExtra("STATION_DETAILS", activity.selectedStationDetails);
		activity.startActivity(intent);
		// Requests a new ad so the next station selection has one to show.
		activity.loadAd();
	}

	@Override
	public final void onAdLoaded() {
	}
}
