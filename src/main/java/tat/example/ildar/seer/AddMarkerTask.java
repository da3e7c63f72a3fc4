/*
 * Packs one marker placement into a Runnable so it can be run later.
 */
package tat.example.ildar.seer;

/**
 * When run, adds the value returned by activity.map.addMarker(marker) to activity.mapObjects.
 */
public final class AddMarkerTask implements Runnable {

    public final Main_Activity activity;
    public final com.google.android.gms.maps.model.MarkerOptions marker;

    public AddMarkerTask(Main_Activity activity, com.google.android.gms.maps.model.MarkerOptions marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void run() {
        // The map call and the list update both run on whichever thread calls run.
        activity.mapObjects.add(activity.map.addMarker(marker));
    }
}
