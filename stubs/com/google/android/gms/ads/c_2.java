/* Stand-in for the Google Mobile Ads SDK: the ad request builder under its short names. */
package com.google.android.gms.ads;

public final class c_2 extends AdRequest.Builder {

	public AdRequest a() {
		return build();
	}
}
