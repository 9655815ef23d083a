// Stand-in for the ad library's banner view (com.google.android.gms.ads), which no registry serves.
// Only the members the app calls; no ad is ever served, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	/**
	 * Only a Context constructor, so unlike the library's banner this one cannot be inflated from
	 * layout XML.
	 */
	public AdView(Context context) {
		super(context);
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(String adUnitId) {
	}

	/** Sets the ad size. */
	public void setAdSize(AdSize adSize) {
	}

	/** Sets the listener told of loads and failures: with no ad served, it is never told. */
	public void setAdListener(AdListener adListener) {
	}

	/** Loads an ad for the request: this stand-in serves none. */
	public void loadAd(AdRequest request) {
	}

	/** Destroys the banner. */
	public void destroy() {
	}

	/** Pauses the banner. */
	public void pause() {
	}

	/** Resumes the banner. */
	public void resume() {
	}
}
