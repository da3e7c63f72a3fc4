// Stand-in for com.yandex.mobile.ads.common.AdError (Yandex Mobile Ads): why a show failed.
package com.yandex.mobile.ads.common;

public final class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
