package in.stranger.indian.train.offline.ltd;

/**
 * When c() runs, the train list screen closes with the same push animation as the other screens.
 */
final class TrainListAdListener extends com.google.android.gms.ads.a_2 {

	final TrainListActivity activity;

	TrainListAdListener(final TrainListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(final int errorCode) {
	}

	@Override
	public final void c() {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
	}
}
