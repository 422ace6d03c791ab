package in.stranger.indian.train.offline.ltd;

/**
 * When c() runs, the trains-at-station screen closes with a push animation.
 */
final class TrainsAtMyStationsAdListener extends com.google.android.gms.ads.a_2 {
	final TrainsAtMyStations activity;

	TrainsAtMyStationsAdListener(final TrainsAtMyStations activity) {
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
		// finish runs before the transition override so that the override applies to this exit.
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_up_out);
	}
}
