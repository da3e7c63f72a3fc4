/*
 * Handles two kinds of click, chosen by kind. Kind 0 tells the purchase creation view model to
 * close. Any other kind treats target as a Group_Create_Message_Activity: below nine images it
 * opens the media picker if a read permission is already granted, and otherwise requests
 * permissions with request code 808, choosing media permissions on API 33 and up and storage
 * permissions below.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class PurchaseCloseClickListener
        implements
        View.OnClickListener {
    /**
     * Kind 0 requires a PurchaseCreationFragment target; any other value requires a
     * Group_Create_Message_Activity.
     */
    public final int kind;
    public final Object target;

    public PurchaseCloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((PurchaseCreationFragment) target).viewModel.getValue().close();
                return;
            }
        }
        Group_Create_Message_Activity activity = (Group_Create_Message_Activity) target;
        activity.hideKeyboard();
        // At 9 or more images nothing further happens, though the keyboard has already been
        // hidden.
        if (activity.imageCount < 9) {
            if (Build.VERSION.SDK_INT >= 33) {
                int imagesPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES");
                int videoPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO");
                int repeatedImagesPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES");
                // 0 is the granted result, and one granted permission is enough to pick media.
                if (imagesPermission == 0 || videoPermission == 0 || repeatedImagesPermission == 0) {
                    activity.pickMedia();
                } else if (!activity.isFinishing()) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO}, 808);
                }
            } else {
                int readPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
                int writePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Either storage permission being granted is enough, as in the newer branch.
                if (readPermission == 0 || writePermission == 0) {
                    activity.pickMedia();
                } else if (!activity.isFinishing()) {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                }
            }
        }
    }
}
