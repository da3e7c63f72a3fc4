/*
 * Handles the reply to a SendCommentTask. Any response that arrives, whatever its status code,
 * shows the sent confirmation, sets returnToGroup to true and posts a kind-3 UiThreadRunnable.
 * Only transport failures skip these steps, and they are printed.
 */
package tat.example.ildar.seer.groups;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

public final class CommentSendCallback implements Callback {
    public final Group_Comments_List_Activity.SendCommentTask owner;

    public CommentSendCallback(Group_Comments_List_Activity.SendCommentTask activity) {
        this.owner = activity;
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
        Group_Comments_List_Activity activity = owner.outer;
        activity.showError(activity.getResources().getString(R.string.your_message_has_been_sended));
        activity.returnToGroup = true;
        activity.runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(3, activity));
    }
}
