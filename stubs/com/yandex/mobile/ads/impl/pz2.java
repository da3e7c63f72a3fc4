// Declaration of a Yandex Mobile Ads internal class, under the name the code writes: the project's
// classes call it, nothing here runs it, and its behaviour is not known, so it throws.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class pz2 {
    private pz2() {
    }

    public static eq a(Bundle bundle) {
        throw new UnsupportedOperationException("declaration only");
    }
}
