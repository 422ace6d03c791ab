/* Stand-in for the Google Mobile Ads SDK: the full-screen ad under its short names. */
package com.google.android.gms.ads;

import android.content.Context;

public final class e_2 extends InterstitialAd {

	public e_2(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
		setAdUnitId(adUnitId);
	}

	public void a(a_2 listener) {
		setAdListener(listener);
	}

	public void a(AdRequest request) {
		loadAd(request);
	}
}
