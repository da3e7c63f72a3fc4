package com.google.android.exoplayer2;

@Deprecated
public final class f1 {
    public static final f1 c;
    public final long a_4;
    public final long b;

    static {
        // Only the zero instance is kept; the other three are built and discarded.
        f1 zero = new f1(0L, 0L);
        new f1(Long.MAX_VALUE, Long.MAX_VALUE);
        new f1(Long.MAX_VALUE, 0L);
        new f1(0L, Long.MAX_VALUE);
        c = zero;
    }

    public f1(long j, long j2) {
        // Both values must be zero or greater.
        com.google.android.exoplayer2.util.Assertions.checkArgument(j >= 0);
        com.google.android.exoplayer2.util.Assertions.checkArgument(j2 >= 0);
        this.a_4 = j;
        this.b = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && f1.class == obj.getClass()) {
            f1 other = (f1) obj;
            if (this.a_4 == other.a_4 && this.b == other.b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int; (MAX_VALUE, MAX_VALUE) hashes to -1 * 31 + -1 = -32.
        return (((int) this.a_4) * 31) + ((int) this.b);
    }
}
