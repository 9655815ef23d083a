/*
 * Gathers the settings hub's ad and outbound actions for one activity. create builds the
 * interstitial through AdHelper from MainSettings.adUnitId, and showAd hands that object to
 * AdHelper.showInterstitial, so it passes null until create has run. rateApp and openFacebookPage
 * start store and browser intents from the activity. destroy empties the handler passed in.
 */
package com.valreren.ios8.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.ashstudio.appcenter.AdHelper;
import com.ashstudio.appcenter.AppUtils;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The settings hub's interstitial and its rate and Facebook actions.
 */
final class AdController {

	private final Activity activity;
	private final Handler handler;
	private InterstitialAd interstitial;

	AdController(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	final void create() {
		interstitial = AdHelper.createInterstitial(activity, MainSettings.adUnitId, false, true);
	}

	final void showAd(String tag) {
		AdHelper.showInterstitial(interstitial);
	}

	final void rateApp() {
		AppUtils.rate(activity);
	}

	final void openFacebookPage() {
		// The address is the fixed Facebook host plus MainSettings.brandName, so brandName must be
		// a bare page name.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + MainSettings.brandName)));
	}

	// The interstitial holds nothing between pause and resume.
	final void pause() {
	}

	final void resume() {
	}

	final void destroy() {
		// A null token makes removeCallbacksAndMessages drop every pending callback and message on
		// this handler, whoever posted them.
		handler.removeCallbacksAndMessages(null);
	}
}
