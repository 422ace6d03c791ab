/* Stand-in for the Google Mobile Ads SDK: an ad's listener. a() loaded, a(int) failed, c() closed. */
package com.google.android.gms.ads;

public abstract class a_2 {

	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}
}
