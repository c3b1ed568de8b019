/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerInterstitialAd from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. load hands one back later on the main thread; show(activity) puts a full-screen
 * grey box with the word "Ad" over the activity, reports it shown, and on the next turn of the main
 * thread closes it and reports it dismissed through the callback set, so what the caller does
 * after the ad runs.
 */
public class AdManagerInterstitialAd {
    /** The code a request without an ad unit id fails with. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback fullScreenContentCallback;

    private AdManagerInterstitialAd() {
    }

    /**
     * Context and request are ignored, and any non-empty unit id loads. The real load sends the
     * request and can fail with no fill.
     */
    public static void load(
        Context context,
        String adUnitId,
        AdManagerAdRequest adRequest,
        AdManagerInterstitialAdLoadCallback loadCallback
    ) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id"));
            } else {
                loadCallback.onAdLoaded(new AdManagerInterstitialAd());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        MAIN.post(() -> {
            TextView box = new TextView(activity);
            box.setText("Ad");
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.WHITE);
            box.setBackgroundColor(Color.GRAY);
            Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
            dialog.setContentView(box);
            dialog.setOnDismissListener(closed -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
            dialog.show();
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            MAIN.post(dialog::dismiss);
        });
    }
}
