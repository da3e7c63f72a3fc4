package tat.example.ildar.seer.groups;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public final class ActionClickListener implements View.OnClickListener {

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
                Group_Create_Activity activity0 = (Group_Create_Activity) host;
                if (!activity0.uploadInProgress) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(activity0, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(activity0, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(activity0, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            if (!activity0.isFinishing()) {
                                String[] perms = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO};
                                androidx.core.app.ActivityCompat.requestPermissions(activity0, perms, 808);
                            }
                        } else {
                            activity0.openImagePicker();
                        }
                    } else {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(activity0, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                                && androidx.core.content.ContextCompat.checkSelfPermission(activity0, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            if (!activity0.isFinishing()) {
                                String[] perms = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                androidx.core.app.ActivityCompat.requestPermissions(activity0, perms, 808);
                            }
                        } else {
                            activity0.openImagePicker();
                        }
                    }
                }
                break;
            default:
                Group_HashTags_List_Activity activity1 = (Group_HashTags_List_Activity) host;
                AlertDialog.Builder builder0 = new AlertDialog.Builder(activity1);
                View layout = View.inflate(activity1, R.layout.dialog_set_name, null);
                activity1.nameEdit = layout.findViewById(R.id.editName);
                builder0.setView(layout);
                builder0.setTitle(activity1.getResources().getString(R.string.title_userguide))
                        .setMessage(activity1.getResources().getString(R.string.alert_set_name_hashtag_description));
                builder0.setPositiveButton(R.string.ok_button_text,
                        new SetHashTagNameListener(activity1, 0));
                builder0.setNegativeButton(R.string.cancel_button_text,
                        new CancelHashTagNameListener(activity1));
                builder0.create().show();
                break;
        }
    }
}
