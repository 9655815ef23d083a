// Stand-in for the ad library's request builder (com.google.android.gms.ads), which no registry serves.
package com.google.android.gms.ads;

public final class c {

	/** Builds a request. */
	public b_2 a() {
		return new b_2();
	}
}
