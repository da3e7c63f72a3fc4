/*
 * Immutable pair of before and after tolerances in microseconds, both at or above zero, with value
 * equality; EXACT is the zero/zero instance.
 */
package com.google.android.exoplayer2;

@Deprecated
public final class f1 {
    public static final f1 EXACT;
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    static {
        f1 zero = new f1(0L, 0L);
        new f1(Long.MAX_VALUE, Long.MAX_VALUE);
        new f1(Long.MAX_VALUE, 0L);
        new f1(0L, Long.MAX_VALUE);
        EXACT = zero;
    }

    public f1(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances fail these checks, while Long.MAX_VALUE is accepted as the largest
        // tolerance.
        com.google.android.exoplayer2.util.Assertions.checkArgument(toleranceBeforeUs >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && f1.class == obj.getClass()) {
            f1 other = (f1) obj;
            if (this.toleranceBeforeUs == other.toleranceBeforeUs && this.toleranceAfterUs == other.toleranceAfterUs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining, e.g. (0, Long.MAX_VALUE) hashes to
        // -1 because those low bits are all ones.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }
}
