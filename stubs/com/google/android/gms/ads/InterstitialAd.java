// Stand-in for the ad library's interstitial (com.google.android.gms.ads), which no registry serves.
// Nothing is ever loaded into it.
package com.google.android.gms.ads;

/**
 * No members, unlike the library's interstitial.
 */
public final class InterstitialAd {
}
