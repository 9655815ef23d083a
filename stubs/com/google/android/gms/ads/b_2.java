// Stand-in for the ad library's ad request (com.google.android.gms.ads), which no registry serves.
package com.google.android.gms.ads;

public final class b_2 {

	b_2() {
	}
}
