/*
 * Stand-in for the Google Mobile Ads SDK: a full-screen ad. Nothing is fetched or drawn: a load
 * completes on the main looper, and showing the ad closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private a_2 listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.a();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.c();
		}
	}

	public final boolean a() {
		return isLoaded();
	}

	public final void b() {
		show();
	}
}
