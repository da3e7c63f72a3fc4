/*
 * Shared click handler for two different dialogs, chosen by option. Option 0 treats the host as
 * Main_Activity and param as a LatLng, and opens the message creator at that point. Any other
 * value treats the host as My_Profile_Activity and param as a terms checkbox. If host and param
 * don't match the option, the casts throw ClassCastException.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogOptionClickListener implements View.OnClickListener {

    public final int option;
    public final FragmentActivity host;
    /**
     * Its runtime type must match option: a LatLng for 0, a CheckBox for anything else.
     */
    public final Object param;
    public final AlertDialog dialog;

    public DialogOptionClickListener(final FragmentActivity host,
                              final Object param,
                              final AlertDialog dialog,
                              final int option) {
        this.option=option;
        this.host=host;
        this.param=param;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                final Main_Activity activity = (Main_Activity)host;
                final LatLng latLng=(LatLng)param;
                final double latitude=latLng.latitude;
                final double longitude=latLng.longitude;
                final String create = activity.getResources()
                        .getString(R.string.marker_create_message);
                final String zona = activity.getResources()
                        .getString(R.string.marker_mobile_zona);

                // Passes 45 as the first argument, followed by the two resource strings; the
                // dialog is dismissed only after the creator has been opened.
                activity.openMessageCreator(45,
                        latitude, longitude, create, zona);

                dialog.dismiss();
                break;

            default:
                final My_Profile_Activity activity_ = (My_Profile_Activity)host;
                final CheckBox checkBox=(CheckBox)param;
                // An unchecked box keeps the dialog open and only shows a toast; a checked box
                // stores 1 under termsofuse, written asynchronously through apply.
                if (checkBox.isChecked()) {
                    dialog.dismiss();
                    final SharedPreferences.Editor editor = activity_.settings.edit();
                    editor.putInt("termsofuse", 1);
                    editor.apply();
                } else {
                    activity_.showToast(activity_.getResources().getString(R.string.toast_terms_of_use));
                }
        }
    }
}
