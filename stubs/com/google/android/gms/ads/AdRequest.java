/* Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): an ad request. */
package com.google.android.gms.ads;

public final class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
