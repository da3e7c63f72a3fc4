/*
 * Handles the confirm button of a delete-group dialog by posting a delete request for the group
 * held by Group_Change_Activity. It makes one GroupDeleter and posts a VisibilityRunnable carrying
 * View.VISIBLE and that deleter to the UI thread. It then sets the activity's deleting flag and
 * sends a multipart form built from the device code and the activity's group and admin fields. The
 * request is enqueued on the deleter's own client, and a GroupDeleteCallback wrapping the same
 * deleter receives the reply.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.view.View;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.service.DeviceInfo;

public final class DeleteGroupConfirmListener implements DialogInterface.OnClickListener {
    public final Group_Change_Activity activity;

    public DeleteGroupConfirmListener(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Group_Change_Activity activity = this.activity;
        // A finishing activity gets nothing: no visibility change, no flag and no request.
        if (activity.isFinishing()) return;
        Group_Change_Activity.GroupDeleter deleter = activity.new GroupDeleter();
        activity.runOnUiThread(new VisibilityRunnable(View.VISIBLE, deleter));
        activity.deleting = true;
        RequestBody formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()))
                .addFormDataPart("group_id", activity.requestedGroupId)
                .addFormDataPart("admin_email", activity.adminEmail)
                .addFormDataPart("admin_accid", activity.adminAccId)
                .build();
        Request request = new Request.Builder()
                .url(activity.serverUrl + "groups/control/delete_group.php")
                .method("POST", formBody)
                .build();
        // The runnable, the client and the callback all share this one GroupDeleter instance.
        OkHttpClient client = deleter.client;
        Call call = client.newCall(request);
        call.enqueue(new GroupDeleteCallback(deleter));
    }
}
