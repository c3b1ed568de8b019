/*
 * Stand-in for com.google.android.gms.ads.AdListener from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
