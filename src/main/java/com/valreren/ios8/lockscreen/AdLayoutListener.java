/*
 * Links the settings hub's banner to its container. Load results for settings.adView arrive here:
 * a failure starts a fresh request and a success reveals layout, which nothing here hides again.
 */
package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdLayoutListener extends AdListener {

	final MainSettings settings;
	private final LinearLayout layout;

	AdLayoutListener(MainSettings settings, LinearLayout layout) {
		this.settings = settings;
		this.layout = layout;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		// A failed load asks again at once.
		AdRequest adRequest = new AdRequest.Builder().build();
		// There is no delay or retry count, so every failure starts one more load.
		settings.adView.loadAd(adRequest);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// The banner's container is shown once an ad is loaded.
		layout.setVisibility(View.VISIBLE);
	}
}
