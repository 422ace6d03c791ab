package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

final class StationListFinishAdListener extends AdListener {

	final StationListActivity activity;
	
	StationListFinishAdListener(StationListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdFailedToLoad(int i) {
	}

	/**
	 * onAdClosed() closes the station list with the same transition used on the back path.
	 */
	@Override
	public final void onAdClosed() {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_up_out);
	}

	@Override
	public final void onAdLoaded() {
	}
}
