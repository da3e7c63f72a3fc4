/*
 * Dialog button handler that, on click, places a marker at the stored position with the value 50
 * and the flag true, plays the click sound and dismisses the dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class RadiusMarkerClickListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public RadiusMarkerClickListener(Main_Activity activity, LatLng position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.placeMarker(position.latitude, position.longitude, 50, true);
        activity.playClickSound();
        dialog.dismiss();
    }
}
