package in.stranger.indian.train.offline.ltd;

final class StationListFinishAdListener extends com.google.android.gms.ads.a_2 {

	final StationListActivity activity;
	
	StationListFinishAdListener(StationListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(int i) {
	}

	/**
	 * c() closes the station list with the same transition used on the back path.
	 */
	@Override
	public final void c() {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_up_out);
	}

	@Override
	public final void a() {
	}
}
