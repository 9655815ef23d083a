// Stand-in for the ad library's listener (com.google.android.gms.ads), which no registry serves.
// The app's listeners override both calls and call through super.
package com.google.android.gms.ads;

public class AdListener {

	/** An ad failed to load with the given error code. */
	public void onAdFailedToLoad(int errorCode) {
	}

	/** An ad was loaded. */
	public void onAdLoaded() {
	}
}
