/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * A banner slot. loadAd reports to the listener later on the main thread, as a real service does,
 * so a listener set right after loadAd still hears it; a loaded banner is a solid grey box with the
 * word "Ad" in the first requested size.
 */
public class AdManagerAdView extends FrameLayout {
    /** The code a request without an ad unit id fails with. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request and its targeting are ignored, and only a missing unit id or size fails. The
     * real view sends the request and can fail with no fill.
     */
    public void loadAd(AdManagerAdRequest adRequest) {
        mainHandler.post(() -> {
            AdSize size = getAdSize();
            if (adUnitId == null || adUnitId.isEmpty() || size == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(
                        new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Missing ad unit id or ad size"));
                }
                return;
            }
            removeAllViews();
            addView(placeholder(size));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    private TextView placeholder(AdSize size) {
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.GRAY);
        box.setLayoutParams(new LayoutParams(dp(size.getWidth()), dp(size.getHeight()), Gravity.CENTER));
        return box;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
