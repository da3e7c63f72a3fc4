// Declaration of a Yandex Mobile Ads internal class, under the name the code writes: the project's
// classes call it, nothing here runs it, and its behaviour is not known, so it throws.
package com.yandex.mobile.ads.impl;

public final class rp2 {
    private rp2() {
    }

    public static void a() {
        throw new UnsupportedOperationException("declaration only");
    }
}
