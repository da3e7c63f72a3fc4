// Declaration of a Yandex Mobile Ads internal class, under the name the code writes: the first
// commit's merged classes call it, no job runs it, and its behaviour is not known, so it throws.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class ec0 {
    private ec0() {
    }

    public static eq a(Bundle bundle) {
        throw new UnsupportedOperationException("declaration only");
    }
}
