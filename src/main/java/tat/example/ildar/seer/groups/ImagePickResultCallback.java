/*
 * Handles the result of an image picker for Group_Change_Activity. It resolves the picked content
 * URI to a file path through the MediaStore DATA column and stores that path on the activity. For
 * a supported extension whose file exists, it sets imageChanged and loads the file into
 * imagePreview with Picasso, cropped square over an empty placeholder. An unsupported extension
 * shows a toast instead.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.measurement.internal.PreviewErrorCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import tat.example.ildar.seer.R;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final Group_Change_Activity activity;

    public ImagePickResultCallback(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        final Group_Change_Activity activity = this.activity;
        // A cancelled pick does nothing.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            String filePath = null;
            try {
                Intent data = activityResult.getData();
                // Null result data makes this throw NullPointerException, which the outer catch
                // absorbs, so the pick is ignored.
                Uri selectedImageUri = data.getData();
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Only the DATA column is requested; a null cursor or an empty one leaves
                    // filePath null.
                    Cursor cursor = activity.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                            filePath = cursor.getString(columnIndex);
                            cursor.close();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // continue
                }

                // The path is stored before any check, so imagePath can hold null or a non-image
                // path even when the preview is not updated.
                activity.imagePath = filePath;


                // A null filePath throws NullPointerException here and the pick is ignored.
                // Example: "/sdcard/a.photo.JPG" gives "JPG", which fails the lowercase
                // comparisons below and takes the toast branch.
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1);

                if (extension.equals("img") || extension.equals("jpg") || extension.equals("jpeg")
                        || extension.equals("gif") || extension.equals("png") || extension.equals("bmp")) {
                    String imagePath = activity.imagePath;
                    File imgFile = new  File(imagePath);
                    // imageChanged is set only when the file exists; a missing file leaves the
                    // flag and the preview unchanged.
                    if (imgFile.exists()) {
                        activity.imageChanged = true;

                        RequestCreator img = Picasso.get().load(imgFile);
                        img.placeholder(R.drawable.empty);
                        img.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
                        // Load errors go to a PreviewErrorCallback built with this activity.
                        img.into(activity.imagePreview, new PreviewErrorCallback(activity));
                    }


                } else {
                    activity.showToast(activity.getResources().getString(R.string.image_not_support_format));
                }
            } catch (NullPointerException e) {
                //  catching for user which don`t pick any image file
            }
        }
    }
}
