/*
 * Banner listener for the settings screen: a failed load requests a new ad on the same AdView at
 * once, and a successful load makes the containing layout visible.
 */
package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class SettingsAdListener extends AdListener {
	final LockScreenSettings settings;
	private final LinearLayout layout;

	@Override
	public final void onAdFailedToLoad(int resultCode) {
		super.onAdFailedToLoad(resultCode);
		// Each failure triggers another request right away on the AdView held by the settings
		// activity.
		AdRequest adRequest = new AdRequest.Builder().build();
		settings.adView.loadAd(adRequest);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		layout.setVisibility(View.VISIBLE);
	}	

	SettingsAdListener(LockScreenSettings lockScreenSettings, LinearLayout layout) {
		super();
		settings = lockScreenSettings;
		this.layout=layout;
	}
}
