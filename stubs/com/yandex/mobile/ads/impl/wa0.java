// Declaration of a Yandex Mobile Ads internal class, under the name the code writes: the project's
// classes call it, nothing here runs it, and its behaviour is not known, so it throws.
package com.yandex.mobile.ads.impl;

import java.lang.reflect.Constructor;

public final class wa0 {
    private wa0() {
    }

    public static Constructor<?> b() {
        throw new UnsupportedOperationException("declaration only");
    }

    public static Constructor<?> c() {
        throw new UnsupportedOperationException("declaration only");
    }
}
