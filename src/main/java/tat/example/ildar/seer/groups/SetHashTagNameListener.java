/*
 * Handles OK in the add-hashtag dialog. It reads the typed name and, unless it is empty or "0",
 * posts a multipart form to the create endpoint. The form carries the user id from
 * DeviceInfo.buildCodeB, the group id, the name and the activity's current lat and lon. The reply
 * goes to HashTagCreateCallback. The dialog is cancelled whether or not a request was sent.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import tat.example.ildar.seer.service.DeviceInfo;

/**
 * OK in the add-hashtag dialog: a name other than "" and "0" becomes a new hashtag of the group,
 * standing where the admin is until it is placed on the map.
 */
public final class SetHashTagNameListener implements DialogInterface.OnClickListener {
    public final Group_HashTags_List_Activity activity;
    public final int kind;

    public SetHashTagNameListener(Group_HashTags_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_HashTags_List_Activity act = activity;
        act.playClickSound();
        String name = act.nameEdit.getText().toString();
        // Only the exact strings "" and "0" are rejected; for example "00" or a single space is
        // still sent.
        if (name.length() > 0 && !name.equals("0")) {
            Group_HashTags_List_Activity.HashTagCreateTask task = act.new HashTagCreateTask();
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);
            builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(act.getContentResolver()));
            builder.addFormDataPart("group_id", act.groupId);
            builder.addFormDataPart("hashtag_name", name);
            builder.addFormDataPart("hashtag_lat", String.valueOf(act.lat));
            builder.addFormDataPart("hashtag_lon", String.valueOf(act.lon));
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), act.serverUrl, "groups/hashtags/create_hashtag.php", requestBuilder);
            requestBuilder.method("POST", builder.build());
            // enqueue returns at once, and the reply arrives later on an OkHttp thread in
            // HashTagCreateCallback.
            task.client.newCall(requestBuilder.build()).enqueue(new HashTagCreateCallback(task));
        }
        // Runs on both branches, so an invalid name just closes the dialog.
        dialog.cancel();
    }
}
