package com.google.android.exoplayer2;

import java.util.Arrays;

@Deprecated
public final class g1 {
    /**
     * Integer.toString(1, 36) and (2, 36) give "1" and "2".
     */
    public static final String f;
    public static final String g;
    public static final Bundleable.Creator<StarRating> h;
    public final int d;
    public final float e;

    static {
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        f = Integer.toString(1, 36);
        g = Integer.toString(2, 36);
        h = StarRating.CREATOR;
    }

    public g1(int i) {
        // maxStars must be 1 or more.
        com.google.android.exoplayer2.util.Assertions.checkArgument(i > 0, "maxStars must be a positive integer");
        this.d = i;
        // -1 marks an unrated value; it is never a valid star count.
        this.e = -1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof g1)) {
            return false;
        }
        g1 other = (g1) obj;
        // NaN cannot reach this comparison because the constructor rejects it.
        return this.d == other.d && this.e == other.e;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.d), Float.valueOf(this.e)});
    }

    public g1(int i, float f) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(i > 0, "maxStars must be a positive integer");
        // Inclusive range: g1(5, 5.0f) is accepted and g1(5, 5.5f) throws; NaN fails both tests.
        com.google.android.exoplayer2.util.Assertions.checkArgument(f >= 0.0f && f <= ((float) i), "starRating is out of range [0, maxStars]");
        this.d = i;
        this.e = f;
    }
}
