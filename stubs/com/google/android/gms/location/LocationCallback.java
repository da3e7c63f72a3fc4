// Stand-in for com.google.android.gms.location.LocationCallback (fused location provider): what the
// app extends to receive updates.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
