// Declaration of a Play services measurement helper that the analytics classes' size sums call;
// the app never runs it, and its behaviour is not known, so it throws.
package com.google.android.gms.internal.measurement;

public final class n3 {
    private n3() {
    }

    public static int s(int value) {
        throw new UnsupportedOperationException("declaration only");
    }
}
