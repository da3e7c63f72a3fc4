// Declaration of an AppMetrica internal class, under the name the code writes: the project's
// classes call it, nothing here runs it, and its behaviour is not known, so it throws.
package io.appmetrica.analytics.impl;

public final class de {
    private de() {
    }

    public static jl b(D0 input) {
        throw new UnsupportedOperationException("declaration only");
    }
}
