/*
 * Dialog button handler that, on click, asks the activity to create a marker with code 42, the
 * stored coordinates, the shared creation message and the motobat label string, then closes the
 * dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class MotobatMarkerClickListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public MotobatMarkerClickListener(Main_Activity activity, LatLng position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the code and label differ from the camera (30) and DPS (40) listeners.
        activity.createMarker(42, position.latitude, position.longitude, activity.getResources().getString(R.string.marker_create_message), activity.getResources().getString(R.string.marker_mobile_motobat));
        dialog.dismiss();
    }
}
