/*
 * Handles taps for two screens, chosen by actionType. On the group-creation screen it opens the
 * image picker, first asking for media access when that access is not held. On the hashtag list it
 * shows a dialog for naming a hashtag. Each branch casts host to the screen it needs, so the host
 * and actionType given to the constructor must belong together.
 */
package tat.example.ildar.seer.groups;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the image-picker path and every other value selects the hashtag-name dialog; a
     * host of the wrong screen type throws ClassCastException on the first click.
     */
    public final int actionType;

    public final AppCompatActivity host;

    public ActionClickListener(AppCompatActivity host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                Group_Create_Activity createActivity = (Group_Create_Activity) host;
                // Taps are ignored while uploadInProgress is set on the creation screen.
                if (!createActivity.uploadInProgress) {
                    // Android 13 (API 33) and later use the per-media read permissions; older
                    // versions use the external-storage permissions instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The request is made only when none of the checked permissions is
                        // granted; if any one of them is held, the picker opens directly.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(createActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(createActivity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(createActivity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            // No permission request is issued on an activity that is already
                            // finishing.
                            if (!createActivity.isFinishing()) {
                                String[] perms = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO};
                                // Both API branches use the same request code 808, so the result
                                // arrives under one code whichever permission set was requested.
                                androidx.core.app.ActivityCompat.requestPermissions(createActivity, perms, 808);
                            }
                        } else {
                            createActivity.openImagePicker();
                        }
                    } else {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(createActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(createActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            if (!createActivity.isFinishing()) {
                                String[] perms = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                androidx.core.app.ActivityCompat.requestPermissions(createActivity, perms, 808);
                            }
                        } else {
                            createActivity.openImagePicker();
                        }
                    }
                }
                break;
            default:
                Group_HashTags_List_Activity hashTagsActivity = (Group_HashTags_List_Activity) host;
                AlertDialog.Builder builder = new AlertDialog.Builder(hashTagsActivity);
                View layout = View.inflate(hashTagsActivity, R.layout.dialog_set_name, null);
                // The inflated name field is stored on the activity before the dialog is shown, so
                // the activity keeps a reference to the field the user types into.
                hashTagsActivity.nameEdit = layout.findViewById(R.id.editName);
                builder.setView(layout);
                builder.setTitle(hashTagsActivity.getResources().getString(R.string.title_userguide))
                        .setMessage(hashTagsActivity.getResources().getString(R.string.alert_set_name_hashtag_description));
                // Confirming passes the activity and action code 0 to SetHashTagNameListener;
                // cancelling goes to CancelHashTagNameListener.
                builder.setPositiveButton(R.string.ok_button_text,
                        new SetHashTagNameListener(hashTagsActivity, 0));
                builder.setNegativeButton(R.string.cancel_button_text,
                        new CancelHashTagNameListener(hashTagsActivity));
                builder.create().show();
                break;
        }
    }
}
