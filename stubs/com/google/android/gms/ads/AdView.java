// Stand-in for the ad library's banner view (com.google.android.gms.ads), which no registry serves.
// Only the members the app calls; no ad is ever served, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Sets the ad size. */
	public void a(d adSize) {
	}

	/** Sets the listener told of loads and failures: with no ad served, it is never told. */
	public void a(a_2 adListener) {
	}

	/** Loads an ad for the request: this stand-in serves none. */
	public void a(b_2 request) {
	}

	/** Destroys the banner. */
	public void a() {
	}

	/** Pauses the banner. */
	public void b() {
	}

	/** Resumes the banner. */
	public void c() {
	}
}
