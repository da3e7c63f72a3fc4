/*
 * Handles the picker result for My_Profile_Activity. It resolves the picked content Uri to a file
 * path through the media store, stores it as imagePath, marks the image as not cached and opens
 * the activity's image select dialog.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Activity result: the photo that My_Profile_Activity's picker returns becomes imagePath and is shown for confirmation. */
public final class ProfilePhotoPickCallback implements ActivityResultCallback<ActivityResult> {
    public final My_Profile_Activity activity;

    public ProfilePhotoPickCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled pick, or a result without data or a Uri, ends here and changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // The Uri's own path is kept when the query finds no row or throws a runtime exception,
        // which is only logged.
        String path = uri.getPath();
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        activity.imagePath = path;
        activity.imageCached = false;
        activity.showImageSelectDialog();
    }
}
