/*
 * Dialog button handler for a chosen position: on click it asks the activity to create a marker
 * with code 30, the position's coordinates, the shared creation message and the camera label
 * string, then closes the dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class CameraMarkerClickListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public CameraMarkerClickListener(Main_Activity activity, LatLng position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.createMarker(30, position.latitude, position.longitude, activity.getResources().getString(R.string.marker_create_message), activity.getResources().getString(R.string.marker_mobile_camera));
        // The dialog closes only after createMarker returns.
        dialog.dismiss();
    }
}
