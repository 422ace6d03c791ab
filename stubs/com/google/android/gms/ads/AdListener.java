/* Stand-in for the Google Mobile Ads SDK: the listener under its long names, mapped onto a_2. */
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {

	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public final void a(int errorCode) {
		onAdFailedToLoad(errorCode);
	}
}
