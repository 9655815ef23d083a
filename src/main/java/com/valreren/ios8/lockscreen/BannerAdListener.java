package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class BannerAdListener extends AdListener {

	final MainActivity activity;
	
	private final LinearLayout adLayout;
	
	BannerAdListener(MainActivity activity, LinearLayout adLayout) {
		this.activity = activity;
		this.adLayout = adLayout;
	}
	
	@Override
	public final void onAdFailedToLoad(int errorCode) {
        // Each error call builds and loads a fresh request at once, with no delay and no count
        // kept.
        super.onAdFailedToLoad(errorCode);
        // Builds a new ad request.
        AdRequest request = new AdRequest.Builder().build();
        // Load the adView with this ad request.
        activity.adView.loadAd(request);
	}
	
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
        // The layout is only made visible here, once an ad is loaded.
        adLayout.setVisibility(View.VISIBLE);
	}
	
}
