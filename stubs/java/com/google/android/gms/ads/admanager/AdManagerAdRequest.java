/*
 * Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest from com.google.android.gms:play-services-ads (not served by any registry here).
 * It serves no real ad: only the members the library calls, so its own ad flow runs.
 */
package com.google.android.gms.ads.admanager;

import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Map<String, String> customTargeting) {
        this.customTargeting = customTargeting;
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new HashMap<>(customTargeting));
        }
    }
}
