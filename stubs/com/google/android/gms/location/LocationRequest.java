// Stand-in for com.google.android.gms.location.LocationRequest (fused location provider): the
// priority and intervals of location updates.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private boolean fastestIntervalSet;

    /**
     * Any int is stored here, unlike the SDK's LocationRequest, which throws
     * IllegalArgumentException for a value that is not one of its priority constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    // Until setFastestInterval is called, the fastest interval follows as a sixth of this one.
    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        if (!fastestIntervalSet) fastestInterval = (long) (millis / 6.0D);
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        fastestIntervalSet = true;
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    private static void checkInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
    }
}
