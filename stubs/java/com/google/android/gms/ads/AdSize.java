/*
 * Stand-in for com.google.android.gms.ads.AdSize from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
