// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads): why a load failed.
package com.yandex.mobile.ads.common;

/**
 * Only INVALID_REQUEST is defined here; the SDK's Code has more codes.
 */
public final class AdRequestError {
    public static final class Code {
        public static final int INVALID_REQUEST = 2;
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
