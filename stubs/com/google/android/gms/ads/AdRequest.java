// Stand-in for the ad library's ad request and its builder (com.google.android.gms.ads), which no
// registry serves.
package com.google.android.gms.ads;

public final class AdRequest {

	AdRequest() {
	}

	public static final class Builder {

		/** Builds a request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
