/*
 * Immutable star rating holding a positive maximum plus either a score in [0, maxStars] or -1 for
 * unrated. The one-argument constructor builds the unrated form, and the two-argument one checks
 * the range before storing a score. Equality and hashing both use the two fields.
 */
package com.google.android.exoplayer2;

import java.util.Arrays;

@Deprecated
public final class g1 {
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;
    public static final Bundleable.Creator<StarRating> CREATOR;
    public final int maxStars;
    public final float starRating;

    static {
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        // The bundle keys are the base-36 strings of 1 and 2, which are "1" and "2".
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
        CREATOR = StarRating.CREATOR;
    }

    public g1(int maxStars) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // The two-argument range check rejects -1, so this value marks an unrated instance.
        this.starRating = -1.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof g1)) {
            return false;
        }
        g1 other = (g1) obj;
        return this.maxStars == other.maxStars && this.starRating == other.starRating;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.maxStars), Float.valueOf(this.starRating)});
    }

    public g1(int maxStars, float starRating) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // Example: with maxStars 5, scores 0 to 5.0 pass, while 5.5, -0.5 and NaN fail.
        com.google.android.exoplayer2.util.Assertions.checkArgument(starRating >= 0.0f && starRating <= ((float) maxStars), "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }
}
