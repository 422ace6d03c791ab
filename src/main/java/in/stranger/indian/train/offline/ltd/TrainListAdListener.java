package in.stranger.indian.train.offline.ltd;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the train list screen closes with the same push animation as the other
 * screens.
 */
final class TrainListAdListener extends AdListener {

	final TrainListActivity activity;

	TrainListAdListener(final TrainListActivity activity) {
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
