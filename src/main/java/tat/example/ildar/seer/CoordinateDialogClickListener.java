/*
 * Handles a dialog button that moves the map to a fixed point: it resets the activity's UI, copies
 * the message field into messageText, asks the activity to go to the stored coordinates and
 * radius, then cancels the dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class CoordinateDialogClickListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;
    public final double latitude;
    public final double longitude;
    public final int radius;

    public CoordinateDialogClickListener(final Main_Activity activity,
                                  final double latitude,
                                  final double longitude,
                                  final int radius) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int id) {
        activity.resetUi();
        // An empty field stores an empty string rather than leaving the earlier messageText in
        // place.
        if(activity.messageInput.getText().toString().length() > 0) {
            activity.messageText = activity.messageInput.getText().toString();
        } else {
            activity.messageText = "";
        }
        activity.goToPoint(latitude, longitude, radius,true);
        dialog.cancel();
    }
}
