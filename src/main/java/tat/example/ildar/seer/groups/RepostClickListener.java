/*
 * Shares a group message when its repost button is tapped. It shows the activity's progress view
 * and copies the message id, group id and text into the activity's share fields. It then asks
 * ShortUrlGenerator to build a link from them, and separately posts the repost to
 * groups/messages/repost_message.php as a multipart form. The share fields have to be set first,
 * because both the link call and the form take the id from activity.shareMessageId.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.service.ShortUrlGenerator;

public final class RepostClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;

    public RepostClickListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message) {
        this.adapter = adapter;
        this.message = message;

    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.hideKeyboard();
        // The progress view is also handed to generateShortUrl; nothing in this method hides it
        // again.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.shareMessageId = message.messageId;
        activity.shareGroupId = activity.groupId;
        activity.shareText = message.messageText;
        // The link request and the repost report run independently of each other. The report is
        // not waited on, and its reply goes to IgnoreResponseCallback.
        new ShortUrlGenerator(0)
                .generateShortUrl(activity, activity.progressView, activity.getCurrentUserId(), activity.shareMessageId, "600",
                "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u043c",
                "", "", activity.shareText);
        // report the repost to the server
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        // The form fields are user_id, message_id and group_id. group_id comes from
        // activity.groupId, the same value copied into shareGroupId.
        okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
        bodyBuilder.setType(okhttp3.MultipartBody.FORM);
        bodyBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
        bodyBuilder.addFormDataPart("message_id", activity.shareMessageId);
        bodyBuilder.addFormDataPart("group_id", activity.groupId);
        okhttp3.MultipartBody body = bodyBuilder.build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/messages/repost_message.php", requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", body, client).enqueue(new IgnoreResponseCallback());
    }
}
