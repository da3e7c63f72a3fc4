/*
 * Dialog button handler that opens Main_Activity's message creator at the stored point, passing 80
 * with the create-message and mobile-text strings, then dismisses the dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerCreateClickListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final LatLng point;
    public final AlertDialog dialog;

    public MarkerCreateClickListener(final Main_Activity activity,
                              final LatLng point,
                              final AlertDialog dialog) {
        this.activity=activity;
        this.point=point;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        final double latitude=point.latitude;
        final double longitude=point.longitude;
        final String create = activity.getResources()
                .getString(R.string.marker_create_message);
        final String mobile = activity.getResources()
                .getString(R.string.marker_mobile_text);

        // Differs from option 0 of DialogOptionClickListener only by passing 80 instead of 45, and
        // marker_mobile_text instead of marker_mobile_zona.
        activity.openMessageCreator(80, latitude, longitude, create, mobile);

        dialog.dismiss();
    }
}
