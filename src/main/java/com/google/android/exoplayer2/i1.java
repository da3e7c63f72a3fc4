package com.google.android.exoplayer2;

import java.util.Arrays;

@Deprecated
public final class i1 {
    public static final String FIELD_IS_THUMBS_UP;
    public static final String FIELD_RATED;
    public static final h1 CREATOR;
    public final boolean thumbsUp;
    /**
     * rated is true only when a value was given; thumbsUp holds that value.
     */
    public final boolean rated;

    static {
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        FIELD_RATED = Integer.toString(1, 36);
        FIELD_IS_THUMBS_UP = Integer.toString(2, 36);
        CREATOR = new h1(0);
    }

    public i1() {
        // Without a value, both flags are false.
        this.rated = false;
        this.thumbsUp = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof i1)) {
            return false;
        }
        i1 other = (i1) obj;
        // Compares the same two fields that hashCode uses.
        return this.thumbsUp == other.thumbsUp && this.rated == other.rated;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.rated), Boolean.valueOf(this.thumbsUp)});
    }

    public i1(boolean thumbsUp) {
        // Marks a value as present even when thumbsUp is false.
        this.rated = true;
        this.thumbsUp = thumbsUp;
    }
}
