/*
 * Sets up the map view for Main_Activity, but only while the activity is not finishing and its map
 * field is still null.
 */
package tat.example.ildar.seer;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;

public final class MapFragmentSetupTask implements Runnable {

    public final Main_Activity activity;

    public MapFragmentSetupTask(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {


        if (!activity.isFinishing()) {

            // A non-null map means setup already happened, so running this task again adds no
            // second fragment.
            if (activity.map == null) {
                // Adds a new SupportMapFragment and hands it on to the UI thread.
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                final SupportMapFragment mapFragment = new SupportMapFragment();
                final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.map, mapFragment);
                // commit is asynchronous, so the fragment is attached later; the UI-thread
                // runnable gets the fragment object directly.
                transaction.commit();
                activity.runOnUiThread(new UiResultRunnable(activity, 0, mapFragment));
            }
        }
    }
}
