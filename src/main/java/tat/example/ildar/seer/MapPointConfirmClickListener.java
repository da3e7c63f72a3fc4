package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

/**
 * Moves the map to the chosen point, passing 70 as the pulse radius. It then resets the UI and
 * dismisses the owning dialog.
 */
public final class MapPointConfirmClickListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final LatLng point;
    public final AlertDialog dialog;

    public MapPointConfirmClickListener(final Main_Activity activity,
                                 final LatLng latLng, final AlertDialog dialog) {
        this.activity = activity;
        this.point = latLng;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.goToPoint(point.latitude, point.longitude,70, true);
        activity.resetUi();
        dialog.dismiss();
    }
}
