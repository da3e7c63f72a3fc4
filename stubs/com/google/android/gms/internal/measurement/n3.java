// Declaration of a Play services measurement class under the name the code writes: the first
// commit's merged classes call it, no job runs it, and its behaviour is not known, so it throws.
package com.google.android.gms.internal.measurement;

public final class n3 {
    private n3() {
    }

    public static int s(int value) {
        throw new UnsupportedOperationException("declaration only");
    }
}
