// Stand-in for the ad library's ad size (com.google.android.gms.ads), which no registry serves.
package com.google.android.gms.ads;

public final class AdSize {

	/** The size the app's banners use. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
