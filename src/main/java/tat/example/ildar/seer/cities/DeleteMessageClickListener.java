/*
 * Handles the confirm choice of a delete dialog in City_Messages_List_Activity. Only item 0 acts:
 * it plays the click sound and starts a DeleteMessageTask. text is a server address. When it does
 * not contain the activity's baseUrl, a multipart POST to delete_message.php on that server is
 * sent first, carrying the current user id, the selected message id and chatType.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {

    public final City_Messages_List_Activity activity;
    public final String text;

    public DeleteMessageClickListener(City_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        String text = this.text;

        if (which == 0) {
            activity.playClickSound();
            if (text.contains(activity.baseUrl)) {
                City_Messages_List_Activity.DeleteMessageTask.start(activity.new DeleteMessageTask());
            } else {
                // Stored on the activity before the request URL is built from it.
                activity.messageServerUrl = text;
                okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
                okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                formBuilder.setType(okhttp3.MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
                formBuilder.addFormDataPart("message_id", activity.selectedMessageId);
                formBuilder.addFormDataPart("vip_status", activity.chatType);
                okhttp3.MultipartBody formBody = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.messageServerUrl, "cities/messages/delete_message.php", requestBuilder);
                androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, httpClient).enqueue(new com.coremedia.iso.MessageDeleteCallback());
                // The task starts right after enqueue, not from the callback, so the remote delete
                // request and the task run with no order between them.
                City_Messages_List_Activity.DeleteMessageTask.start(activity.new DeleteMessageTask());
            }
        }
    }
}
