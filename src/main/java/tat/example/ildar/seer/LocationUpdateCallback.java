/*
 * Receives location updates, stores the newest fix in Main_Activity.lastLocation, then calls
 * onLocationUpdated, so that method sees the value just stored.
 */
package tat.example.ildar.seer;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationUpdateCallback extends LocationCallback {
    public final Main_Activity activity;

    public LocationUpdateCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // Take the most recent location, or null when the result is empty
        List<Location> locations = locationResult.getLocations();
        int size = locations.size();
        Location location;
        if (size == 0) {
            location = null;
        } else {
            location = locations.get(size - 1);
        }
        // An empty result stores null here, replacing any earlier fix, so onLocationUpdated must
        // cope with a null lastLocation.
        activity.lastLocation = location;
        activity.onLocationUpdated();
    }
}
