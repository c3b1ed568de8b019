/*
 * Stand-in for com.google.android.gms.ads.FullScreenContentCallback from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
