/*
 * Handles the image picker result for Group_Create_Message_Activity: on RESULT_OK it resolves the
 * picked URI to a file path, checks the extension, then either uploads under the activity's
 * current imageCount or shows a format error and rolls the count back. As a player listener event,
 * the same class instead passes its target to onCues, so what target holds depends on the
 * interface in use.
 */
package com.google.android.exoplayer2;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class MessageImagePickCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, androidx.activity.result.ActivityResultCallback {
    public final Object target;

    public MessageImagePickCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
        // Only RESULT_OK is handled; a cancelled pick leaves imageCount unchanged.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        try {
            // A result with no intent throws a NullPointerException here, which the outer catch
            // swallows before any state changes.
            Uri data = activityResult.getData().getData();
            activity.uploadProgress.setVisibility(View.VISIBLE);
            // Incremented before the format check; a rejected file is taken off again below.
            activity.imageCount++;
            String path = null;
            // Resolve the file path of the picked image
            try {
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = activity.getContentResolver().query(data, projection, null, null, null);
                // With no row, path stays null and the format check below rejects the pick.
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                }
                if (cursor != null) cursor.close();
            } catch (IllegalArgumentException unused) {
            }
            if (path == null) path = "";
            // lastIndexOf gives -1 when there is no dot, so the whole path becomes the extension:
            // "/a/b.png" gives "png", an empty path gives "" and is rejected. The comparison is
            // case-sensitive, so "JPG" is rejected.
            String extension = path.substring(path.lastIndexOf(".") + 1);
            if (!extension.equals("img") && !extension.equals("jpg") && !extension.equals("jpeg") && !extension.equals("gif") && !extension.equals("png") && !extension.equals("bmp")) {
                activity.showError(activity.getResources().getString(R.string.image_not_support_format));
                activity.imageCount--;
            } else {
                activity.uploadImage(activity.imageCount, path);
            }
            // The counts are checked after this pick's rollback: a fourth accepted image brings
            // imageCount to 4 and shows the first indicator.
            if (activity.imageCount == 4) {
                activity.imageIndicator4.setVisibility(View.VISIBLE);
            }
            if (activity.imageCount == 7) {
                activity.imageIndicator7.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException unused2) {
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues((com.google.android.exoplayer2.text.CueGroup) this.target);
    }
}
