/*
 * OkHttp callback for a request sent through the holder: a transport failure is logged and shown
 * to the user as the image-send error string, while any response that arrives, even an error
 * status, is ignored.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import tat.example.ildar.seer.R;

public final class GroupCreateErrorCallback implements okhttp3.Callback {

    public final Group_Create_Message_Activity.LargePictureUploader holder;

    public GroupCreateErrorCallback(Group_Create_Message_Activity.LargePictureUploader holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        holder.activity.showMessage(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {

    }
}
