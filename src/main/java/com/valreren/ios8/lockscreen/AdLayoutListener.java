package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.b_2;

final class AdLayoutListener extends com.google.android.gms.ads.a_2 {

	final MainSettings settings;
	private final LinearLayout layout;

	AdLayoutListener(MainSettings settings, LinearLayout layout) {
		this.settings = settings;
		this.layout = layout;
	}

	@Override
	public final void a(int errorCode) {
		super.a(errorCode);
		// A failed load asks again at once.
		b_2 adRequest = new com.google.android.gms.ads.c().a();
		settings.adView.a(adRequest);
	}

	@Override
	public final void b() {
		super.b();
		// The banner's container is shown once an ad is loaded.
		layout.setVisibility(View.VISIBLE);
	}
}
