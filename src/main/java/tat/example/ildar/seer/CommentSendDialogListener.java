/*
 * Handles a dialog button for one of two hosts, chosen by kind: 0 posts a marker comment from
 * Main_Activity, and any other kind asks to delete a hashtag from Group_HashTags_List_Activity.
 * Each path builds a multipart form POST with OkHttp, appends a relative path to the host's
 * serverUrl and enqueues the call with a callback object. The host must be the activity class that
 * matches kind, or the cast throws ClassCastException.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class CommentSendDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public CommentSendDialogListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                // Length is checked without trimming, so text made only of spaces is accepted. An
                // empty field shows the empty-comment toast and returns without cancelling the
                // dialog, which stays open for more typing.
                String text = activity.commentInput.getText().toString();
                if (activity.commentInput.getText().toString().length() > 0) {
                    activity.commentText = text;
                } else {
                    activity.showToast(activity.getResources().getString(R.string.sheet_comments_empty_toast));
                    return;
                }
                // CreateMarkerComment is an inner class, so it is created through the activity.
                // Its owner field supplies the form values and its client field the OkHttp client.
                Main_Activity.CreateMarkerComment createMarkerComment = activity.new CreateMarkerComment();
                okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                builder.setType(okhttp3.MultipartBody.FORM);
                // user_id is built from the content resolver by DeviceInfo.buildCodeB. markerId
                // and markerType are sent as decimal strings.
                builder.addFormDataPart("user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(createMarkerComment.owner.getContentResolver()));
                builder.addFormDataPart("pos_id", String.valueOf(createMarkerComment.owner.markerId));
                builder.addFormDataPart("pos_type", String.valueOf(createMarkerComment.owner.markerType));
                builder.addFormDataPart("comment_text", createMarkerComment.owner.commentText);
                okhttp3.MultipartBody req_body = builder.build();
                okhttp3.Request.Builder url_builder = new okhttp3.Request.Builder();
                url_builder.method("POST", req_body);
                // The URL is plain concatenation, so serverUrl must carry its own trailing
                // separator: a base of "host/" gives "host/markers/comments/create_comment.php".
                StringBuilder address = new StringBuilder();
                address.append(createMarkerComment.owner.serverUrl);
                address.append("markers/comments/create_comment.php");
                url_builder.url(address.toString());
                okhttp3.Request request = url_builder.build();
                // Queued asynchronously; the reply is handled in CreateMarkerCommentCallback on an
                // OkHttp background thread.
                createMarkerComment.client.newCall(request).enqueue(new CreateMarkerCommentCallback(createMarkerComment));
                // The sent toast and the dialog cancel run right after enqueueing, before any
                // server reply arrives.
                activity.showToast(activity.getResources().getString(R.string.sheet_comments_send_toast));
                dialog.cancel();
                return;
            default:
                Group_HashTags_List_Activity act = (Group_HashTags_List_Activity) host;
                // While the hashtag activity is finishing nothing is sent, and this branch never
                // cancels the dialog itself.
                if (!act.isFinishing()) {
                    Group_HashTags_List_Activity.HashTagDeleteRequest create_task = act.new HashTagDeleteRequest();
                    okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                    formBuilder.setType(okhttp3.MultipartBody.FORM);
                    formBuilder.addFormDataPart("user_id",
                            tat.example.ildar.seer.service.DeviceInfo.buildCodeB(act.getContentResolver()));
                    // hashtagId is sent as is and is the only field that names what to delete.
                    formBuilder.addFormDataPart("hashtag_id", act.hashtagId);
                    okhttp3.MultipartBody formBody = formBuilder.build();
                    okhttp3.Request.Builder urlBuilder = new okhttp3.Request.Builder();
                    urlBuilder.method("POST", formBody);
                    StringBuilder url = new StringBuilder();
                    url.append(act.serverUrl);
                    url.append("groups/hashtags/delete_hashtag.php");
                    urlBuilder.url(url.toString());
                    okhttp3.Request req = urlBuilder.build();
                    // HashTagDeleteCallback receives the server reply on an OkHttp background
                    // thread, after this handler has returned.
                    create_task.client.newCall(req).enqueue(
                            new tat.example.ildar.seer.groups.HashTagDeleteCallback(create_task));
                }
        }
    }
}
