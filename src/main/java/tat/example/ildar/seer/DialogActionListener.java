/*
 * Handles a dialog button, with kind choosing the action. Kind 0 stores true under "likeapp" on
 * Main_Activity and closes the dialog. Any other kind posts a city comment from
 * City_Comments_List_Activity through OkHttp. The host must match kind or the cast fails.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public DialogActionListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                activity.saveBoolean("likeapp", true);
                dialog.cancel();
                return;
            default:
                City_Comments_List_Activity act = (City_Comments_List_Activity) host;
                act.playClickSound();
                // Unlike the marker-comment path, empty input here sends nothing and shows no
                // toast. The dialog is closed either way.
                String text = act.commentInput.getText().toString();
                if (act.commentInput.getText().toString().length() > 0) {
                    act.commentText = text;
                    City_Comments_List_Activity.CommentTask create_task =
                            act.new CommentTask();
                    okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                    builder.setType(okhttp3.MultipartBody.FORM);
                    // answer_id is always sent as an empty string from this handler. messageId and
                    // vipStatus are taken from the activity's fields.
                    builder.addFormDataPart("user_id", act.getCurrentUserId());
                    builder.addFormDataPart("message_id", act.messageId);
                    builder.addFormDataPart("answer_id", "");
                    builder.addFormDataPart("comment_text", act.commentText);
                    builder.addFormDataPart("vip_status", act.vipStatus);
                    okhttp3.MultipartBody formBody = builder.build();
                    okhttp3.Request.Builder urlBuilder = new okhttp3.Request.Builder();
                    urlBuilder.method("POST", formBody);
                    StringBuilder url = new StringBuilder();
                    url.append(act.serverUrl);
                    url.append("cities/comments/create_comment.php");
                    urlBuilder.url(url.toString());
                    okhttp3.Request req = urlBuilder.build();
                    // CommentResponseCallback gets the reply on an OkHttp thread, by which time
                    // the dialog below has already been cancelled.
                    create_task.client.newCall(req).enqueue(
                            new tat.example.ildar.seer.cities.CommentResponseCallback(create_task));
                }
                dialog.cancel();
        }
    }
}
