/*
 * Stand-in for com.google.android.gms.ads.AdError from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
