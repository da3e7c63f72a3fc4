/*
 * Dispatches a choice from a message's options dialog by item position: 0 sends a report request,
 * 1 passes the stored message text to the own-message or other-message handler, and other
 * positions do nothing.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class MessageOptionsListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final boolean isOwnMessage;
    public final String messageText;

    public MessageOptionsListener(Group_Messages_List_Activity activity, boolean isOwnMessage, String messageText) {
        this.activity = activity;
        this.isOwnMessage = isOwnMessage;
        this.messageText = messageText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;
        if (which == 0) {
            activity.showProgress();
            // The progress indicator is shown first; the report POST carries the current user id
            // and the activity's selectedMessageId as read at click time, and
            // ReportMessageCallback gets the reply.
            Group_Messages_List_Activity.MessageReportTask reportTask = activity.new MessageReportTask();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("message_id", activity.selectedMessageId);
            okhttp3.MultipartBody requestBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            okhttp3.Request request = requestBuilder.build();
            reportTask.client.newCall(request).enqueue(new ReportMessageCallback(reportTask));
        } else if (which == 1) {
            // Ownership and text were captured when the listener was built, so they reflect the
            // message the dialog was opened for.
            boolean isOwnMessage = this.isOwnMessage;
            String messageText = this.messageText;
            if (isOwnMessage) {
                activity.handleOwnMessage(messageText);
            } else {
                activity.handleOtherMessage(messageText);
            }
        }
    }
}
