package tat.example.ildar.seer;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Kind 0: the map fragment that MapFragmentSetupTask added asks for its map, which reaches
 * Main_Activity.onMapReady. Kind 1: the text that TextResponseCallback received is shown in the
 * status line.
 */
public final class UiResultRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public UiResultRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SupportMapFragment) payload).getMapAsync((Main_Activity) target);
                return;
            default:
                ((TextResponseCallback) target).fetcher.activity.statusText.setText((String) payload);
        }
    }
}
