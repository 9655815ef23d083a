package com.valreren.ios8.lockscreen;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.b_2;

final class SettingsAdListener extends com.google.android.gms.ads.a_2 {
	final LockScreenSettings settings;
	private final LinearLayout layout;

	@Override
	public final void a(int resultCode) {
		super.a(resultCode);
		b_2 adRequest = new com.google.android.gms.ads.c().a();
		settings.adView.a(adRequest);
	}

	@Override
	public final void b() {
		super.b();
		// The banner's container is made visible here.
		layout.setVisibility(View.VISIBLE);
	}	

	SettingsAdListener(LockScreenSettings lockScreenSettings, LinearLayout layout) {
		super();
		settings = lockScreenSettings;
		this.layout=layout;
	}
}
