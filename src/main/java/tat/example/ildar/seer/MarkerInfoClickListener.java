/*
 * Handles a click in Main_Activity, with the action chosen by type: 0 opens an info dialog, and
 * any other value opens a profile. Both branches read the activity's selection fields at click
 * time, not when the listener is created. So they show whatever marker or message target is
 * current at that moment.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.TextView;

public final class MarkerInfoClickListener implements View.OnClickListener {
    public final int type;
    public final Main_Activity activity;

    public MarkerInfoClickListener(Main_Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Shows the marker id and the same two position values that ShareOrLikeClickListener
            // shares as latitude and longitude.
            case 0: {
                activity.playClickSound();

                androidx.appcompat.app.AlertDialog.Builder includeBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // The view is inflated with a null parent because setView attaches it to the
                // dialog.
                View dialoginclude = View.inflate(activity, R.layout.dialog_marker_info, null);
                TextView marker_info_id = dialoginclude.findViewById(R.id.markerInfoPosId);
                TextView marker_info_ll = dialoginclude.findViewById(R.id.markerInfoLatLon);
                marker_info_id.setText("Id: " + activity.selectedMarkerId);
                marker_info_ll.setText(activity.selectedMarkerPosition.latitude + " " + activity.selectedMarkerPosition.longitude);
                includeBuilder.setView(dialoginclude);
                // The only button reuses the marker_del_speed_negative label and is handled by
                // SpeedDialogClickListener.
                includeBuilder.setPositiveButton(R.string.marker_del_speed_negative, new SpeedDialogClickListener(activity));
                androidx.appcompat.app.AlertDialog markerInfoDialog = includeBuilder.create();
                markerInfoDialog.show();
                break;
            }
            // Any type other than 0 opens the profile of messageTarget.
            default: {
                activity.playClickSound();
                activity.openProfile(activity.messageTarget);
            }
        }
    }
}
