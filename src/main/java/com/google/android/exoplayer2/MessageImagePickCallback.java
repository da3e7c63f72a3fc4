package com.google.android.exoplayer2;

import android.database.Cursor;
import android.net.Uri;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class MessageImagePickCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, androidx.activity.result.ActivityResultCallback {
    public final Object b;

    public MessageImagePickCallback(Object obj) {
        this.b = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Runs when the image picker returns to the activity.
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        int i = Group_Create_Message_Activity.REQUEST_IMAGE;
        Group_Create_Message_Activity group_Create_Message_Activity = (Group_Create_Message_Activity) this.b;
        group_Create_Message_Activity.getClass();
        // Only RESULT_OK (-1) is handled; a cancelled pick leaves imageCount unchanged.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        try {
            Uri data = activityResult.getData().getData();
            group_Create_Message_Activity.uploadProgress.setVisibility(0);
            // Incremented before the format check; a rejected file is taken off again below.
            group_Create_Message_Activity.imageCount++;
            String str = null;
            // Resolve the file path of the picked image
            try {
                // "_data" is the MediaStore file-path column.
                String[] strArr = {"_data"};
                Cursor query = group_Create_Message_Activity.getContentResolver().query(data, strArr, null, null, null);
                // With no row, str stays null and the format check below rejects the pick.
                if (query != null && query.moveToFirst()) {
                    str = query.getString(query.getColumnIndexOrThrow(strArr[0]));
                }
                if (query != null) query.close();
            } catch (IllegalArgumentException unused) {
            }
            if (str == null) str = "";
            // "/x/photo.jpeg" gives "jpeg"; a path with no dot gives the whole path.
            String substring = str.substring(str.lastIndexOf(".") + 1);
            // Case-sensitive match, so "JPG" is rejected.
            if (!substring.equals("img") && !substring.equals("jpg") && !substring.equals("jpeg") && !substring.equals("gif") && !substring.equals("png") && !substring.equals("bmp")) {
                group_Create_Message_Activity.showError(group_Create_Message_Activity.getResources().getString(R.string.image_not_support_format));
                group_Create_Message_Activity.imageCount--;
            } else {
                group_Create_Message_Activity.uploadImage(group_Create_Message_Activity.imageCount, str);
            }
            // Indicators appear only when the count is exactly 4 or 7.
            if (group_Create_Message_Activity.imageCount == 4) {
                group_Create_Message_Activity.imageIndicator4.setVisibility(0);
            }
            if (group_Create_Message_Activity.imageCount == 7) {
                group_Create_Message_Activity.imageIndicator7.setVisibility(0);
            }
        } catch (NullPointerException unused2) {
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues((com.google.android.exoplayer2.text.CueGroup) this.b);
    }
}
