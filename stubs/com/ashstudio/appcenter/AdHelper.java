// Stand-in for the app-center library's interstitial helper (com.ashstudio.appcenter), which no
// registry serves. No ad is ever loaded, so none is shown.
package com.ashstudio.appcenter;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

public final class AdHelper {

	private AdHelper() {
	}

	public static InterstitialAd createInterstitial(Activity activity, String adUnitId, boolean showWhenLoaded, boolean preload) {
		return new InterstitialAd();
	}

	/** Shows the interstitial once it is loaded: never, here. */
	public static void showInterstitial(InterstitialAd interstitial) {
	}
}
