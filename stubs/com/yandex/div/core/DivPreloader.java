// Declaration of DivKit's DivPreloader: the project's classes implement its Callback and
// call its helper (under the name the code writes); nothing here runs them, and the helper's behaviour is
// not known, so it throws.
package com.yandex.div.core;

public final class DivPreloader {
    private DivPreloader() {
    }

    public static void a(boolean immediately) {
        throw new UnsupportedOperationException("declaration only");
    }

    public interface Callback {
        void finish(boolean immediately);
    }
}
