package in.stranger.indian.train.offline.ltd;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdClosed() runs, the stop listing opens for the chosen train, and then a new ad is loaded.
 */
final class TrainsBetweenStationsAdOpenListener extends AdListener {

	final TrainsBetweenStationsActivity activity;

	TrainsBetweenStationsAdOpenListener(final TrainsBetweenStationsActivity activity) {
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
		final Intent i = new Intent(this.activity, StopageActivity.class);
		i.putExtra("TRAIN_ID", this.activity.selectedTrainId);
		this.activity.startActivity(i);
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);

		// Reloading here gives the next selection a fresh ad.
		this.activity.loadTrainAd();
	}

}
