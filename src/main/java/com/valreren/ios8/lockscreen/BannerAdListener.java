package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c;

final class BannerAdListener extends a_2 {

	final MainActivity activity;
	
	private final LinearLayout adLayout;
	
	BannerAdListener(MainActivity activity, LinearLayout adLayout) {
		this.activity = activity;
		this.adLayout = adLayout;
	}
	
	@Override
	public final void a(int errorCode) {
        // Each error call builds and loads a fresh request at once, with no delay and no count
        // kept.
        super.a(errorCode);
        // Builds a new ad request.
        b_2 request = new c().a();
        // Load the adView with this ad request.
        activity.adView.a(request);
	}
	
	@Override
	public final void b() {
		super.b();
        // The layout is only made visible here, once b() is called.
        adLayout.setVisibility(View.VISIBLE);
	}
	
}
