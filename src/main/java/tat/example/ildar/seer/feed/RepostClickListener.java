/*
 * Handles a post's share button in two independent steps. First it stores the post's id and share
 * title on the activity and starts short-URL generation with them. Then it enqueues a multipart
 * form POST that records the repost on the server.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.service.DeviceInfo;
import tat.example.ildar.seer.service.ShortUrlGenerator;

/** Shares a post: starts the short-URL generation for it and posts
 * the user and message ids to {@code repost_message.php}. */
public final class RepostClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public RepostClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity activity = adapter.activity;

        activity.loadBlockedAndLikedIds();
        // The progress bar is shown here and handed to the generator below.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Both steps read these activity fields rather than the post, so they must be set first.
        activity.messageId = post.id;
        activity.shareTitle = post.shareTitle;

        ShortUrlGenerator gen = new ShortUrlGenerator(0);
        gen.generateShortUrl(
            activity,
            activity.progressBar,
            DeviceInfo.buildCodeB(activity.getContentResolver()),
            activity.messageId,
            "600",
            "Message Feed",
            "",
            "",
            activity.shareTitle
        );

        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        // The same buildCodeB value that the short-URL generator receives.
        bodyBuilder.addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()));
        bodyBuilder.addFormDataPart("message_id", activity.messageId);
        MultipartBody body = bodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "groups/messages/repost_message.php", requestBuilder);
        // enqueue runs the call asynchronously, so onClick returns at once and the response
        // reaches only the callback.
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", body, client).enqueue(new com.google.android.gms.maps.internal.ReplyIgnoredCallback(2));
    }
}
