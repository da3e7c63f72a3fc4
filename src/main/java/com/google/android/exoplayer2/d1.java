/*
 * Immutable boolean holder with a shared false instance in b; equality compares the flag and
 * requires exactly this class.
 */
package com.google.android.exoplayer2;

@Deprecated
public final class d1 {
    public static final d1 b;
    public final boolean a;

    static {
        b = new d1(false);
    }

    public d1(boolean z) {
        this.a = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && d1.class == obj.getClass()) {
            return this.a == ((d1) obj).a;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // true hashes to 0 and false to 1, so equal instances always hash alike.
        return this.a ? 0 : 1;
    }
}
