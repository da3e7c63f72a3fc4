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


        // Skips setup when the activity is finishing. While map is set, no second fragment is
        // added.
        if (!activity.isFinishing()) {

            if (activity.map == null) {
                // Adds a new SupportMapFragment and hands it on to the UI thread.
                final FragmentManager dm = activity.getSupportFragmentManager();
                final SupportMapFragment df = new SupportMapFragment();
                final androidx.fragment.app.FragmentTransaction ft = dm.beginTransaction();
                ft.add(R.id.map, df);
                ft.commit();
                activity.runOnUiThread(new UiResultRunnable(activity, 0, df));
            }
        }
    }
}
