/*
 * Validates and posts a new group message when the send button is pressed. After prepareSend, it
 * requires non-empty text, no send already in flight, and every image and media upload progress
 * view invisible; otherwise it shows a toast or does nothing. It then shows sendProgress and sets
 * the sending lock. When messageId is set, it reports each recognized hashtag on lines carrying
 * certain marker characters to use_hashtag.php. It then posts the text, theme position, image
 * count and video status to create_message.php, with the reply going to GroupMessageSendCallback
 * through a MessageRequestHolder.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;

public final class MessageSendClickListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;

    public MessageSendClickListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Group_Create_Message_Activity activity = this.activity;
        activity.prepareSend();
        // Empty text only shows the enter-text prompt; no other check runs.
        if (activity.messageInput.getText().toString().equals("")) {
            activity.showToast(activity.getResources().getString(R.string.please_enter_text));
        } else if (activity.messageInput.getText().toString().length() > 0) {
            // While a send is in flight, further presses do nothing and show no toast.
            if (activity.sending) return;
            // If any of the six image progress views is visible, sending is refused with the wait
            // toast; the nine media views are checked the same way next.
            if (activity.imageProgress1.getVisibility() == View.INVISIBLE
                    && activity.imageProgress2.getVisibility() == View.INVISIBLE
                    && activity.imageProgress3.getVisibility() == View.INVISIBLE
                    && activity.imageProgress4.getVisibility() == View.INVISIBLE
                    && activity.imageProgress5.getVisibility() == View.INVISIBLE
                    && activity.imageProgress6.getVisibility() == View.INVISIBLE) {
                if (activity.mediaProgress1.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress2.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress3.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress4.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress5.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress6.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress7.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress8.getVisibility() == View.INVISIBLE
                        && activity.mediaProgress9.getVisibility() == View.INVISIBLE) {
                    activity.sendProgress.setVisibility(View.VISIBLE);

                    //  lock sending button and unlock after response
                    activity.sending = true;

                    // The text is captured once here, so edits made to the input afterward do not
                    // reach the requests built below.
                    activity.messageText = activity.messageInput.getText().toString();
                    // Nothing is posted when messageId is null, and the lock is released at once.
                    if (activity.messageId != null) {
                        //   to get the count of # tags in original message text
                        activity.hashtagCount = activity.messageText.length() - activity.messageText.replaceAll("#", "").length();

                        // Lines are checked separately because the position type depends on which
                        // characters share a line with the tag.
                        String[] lines = activity.messageText.split("\\n");   //  the message text is split into lines
                        for (int i = 0; i < lines.length; i++) {
                            if (lines[i].contains("#")) {  //     if line of text contains # tag
                                String line = lines[i];
                                // One row for each known hashtag, as many as can match this line.
                                final String[][] usedTags = new String[activity.hashtags.length][3];
                                // tagIndex grows at most once per k, so it never exceeds the
                                // number of hashtags and usedTags cannot overflow.
                                int tagIndex = 0;
                                //  each entry of hashtags holds a hashtag id and its text
                                for (int k = 0; k < activity.hashtags.length; k++) {
                                    // This is a plain substring test, so a tag text that sits
                                    // inside a longer word or tag also matches.
                                    if (line.contains(activity.hashtags[k][1])) {
                                        // One pair of characters gives position type "40" and
                                        // another pair gives "30"; a line with both pairs gets
                                        // "40" because this test comes first.
                                        if (line.contains("\ud83d\ude94") || line.contains("\ud83d\udc6e")) {
                                            usedTags[tagIndex][0] = activity.hashtags[k][0];
                                            usedTags[tagIndex][1] = activity.hashtags[k][1];
                                            usedTags[tagIndex][2] = "40";
                                        } else if (line.contains("\ud83d\udcf8") || line.contains("\ud83c\udfa5")) {
                                            usedTags[tagIndex][0] = activity.hashtags[k][0];
                                            usedTags[tagIndex][1] = activity.hashtags[k][1];
                                            usedTags[tagIndex][2] = "30";
                                        } else {
                                            usedTags[tagIndex][0] = activity.hashtags[k][0];
                                            usedTags[tagIndex][1] = activity.hashtags[k][1];
                                            usedTags[tagIndex][2] = "";
                                        }
                                        // Example: a line with a known tag but none of the four
                                        // characters gets type "", fails this test and sends
                                        // nothing. A line with the first pair sends "40". Empty id
                                        // or tag text is skipped the same way.
                                        if (!usedTags[tagIndex][0].equals("") && !usedTags[tagIndex][1].equals("") && !usedTags[tagIndex][2].equals("")) {
                                            //  using hashtag
                                            OkHttpClient client = new OkHttpClient();
                                            RequestBody requestBody = new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("user_id", activity.getUserIdString())
                                                    .addFormDataPart("group_id", activity.groupId)
                                                    .addFormDataPart("message_id", activity.messageId)
                                                    .addFormDataPart("hashtag_id", usedTags[tagIndex][0])
                                                    .addFormDataPart("pos_type", usedTags[tagIndex][2])
                                                    .build();
                                            Request request = new Request.Builder()
                                                    .url(activity.serverUrl + "groups/hashtags/use_hashtag.php")
                                                    .method("POST", requestBody)
                                                    .build();
                                            // These requests are enqueued before the message post
                                            // but are not awaited, so they may reach the server in
                                            // any order relative to it. HashtagUseCallback handles
                                            // each reply.
                                            client.newCall(request).enqueue(new kotlinx.coroutines.HashtagUseCallback());
                                        }
                                        // tagIndex advances for every matched tag, including skipped
                                        // ones.
                                        tagIndex += 1;
                                    }
                                }
                            }
                        }
                        // The holder supplies the client and is handed to the callback, which
                        // reaches this activity through the holder's owner.
                        Group_Create_Message_Activity.MessageRequestHolder holder = activity.new MessageRequestHolder();
                        RequestBody formBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("user_id", activity.getUserIdString())
                                .addFormDataPart("message_id", activity.messageId)
                                .addFormDataPart("group_id", activity.groupId)
                                .addFormDataPart("text_message", activity.messageText)
                                .addFormDataPart("theme_message", String.valueOf(activity.themePosition))  //  tag of theme selected from list
                                .addFormDataPart("image_count", String.valueOf(activity.imageCount))
                                .addFormDataPart("video_status", activity.videoStatus)
                                .build();
                        Request request = new Request.Builder()
                                .url(activity.serverUrl + "groups/messages/create_message.php")
                                .method("POST", formBody)
                                .build();
                        OkHttpClient client = holder.client;
                        Call call = client.newCall(request);
                        // GroupMessageSendCallback clears the sending flag on network failure and on
                        // each result it handles.
                        call.enqueue(new GroupMessageSendCallback(holder));
                    } else Group_Create_Message_Activity.unlockSending(activity);
                } else {
                    // Reached when a media progress view is still visible.
                    activity.showToast(activity.getResources().getString(R.string.toast_wait_uploading_content));
                }
            } else {
                // Reached when an image progress view is still visible.
                activity.showToast(activity.getResources().getString(R.string.toast_wait_uploading_content));
            }
        } else {
            activity.showToast(activity.getResources().getString(R.string.please_enter_text));
        }
    }
}
