package com.google.android.exoplayer2;

import java.util.Arrays;

@Deprecated
public final class i1 {
    public static final String g;
    public static final String f;
    public static final h1 h;
    public final boolean e;
    /**
     * d is true only when a value was given; e holds that value.
     */
    public final boolean d;

    static {
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        f = Integer.toString(1, 36);
        g = Integer.toString(2, 36);
        h = new h1(0);
    }

    public i1() {
        // Without a value, both flags are false.
        this.d = false;
        this.e = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof i1)) {
            return false;
        }
        i1 other = (i1) obj;
        // Compares the same two fields that hashCode uses.
        return this.e == other.e && this.d == other.d;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.d), Boolean.valueOf(this.e)});
    }

    public i1(boolean z) {
        // Marks a value as present even when z is false.
        this.d = true;
        this.e = z;
    }
}
