/*
 * OkHttp callback for the comment-delete request that a DeleteCommentTask sends. A reply with a
 * success status and a non-empty JSON array body does three things: it shows the deletion text
 * through showError, posts a kind-3 UiThreadRunnable to the UI thread and resets deleteMessageId
 * to "". Transport failures, non-2xx codes and unparsable bodies are only printed.
 */
package tat.example.ildar.seer.groups;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class CommentDeleteCallback implements Callback {
    /**
     * Task whose outer activity receives every visible effect of the reply.
     */
    public final Group_Comments_List_Activity.DeleteCommentTask owner;

    public CommentDeleteCallback(Group_Comments_List_Activity.DeleteCommentTask activity) {
        this.owner = activity;
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
        Group_Comments_List_Activity.DeleteCommentTask holder = owner;
        try {
            if (!response.isSuccessful()) {
                // Throwing here sends non-2xx replies into the same IOException catch as read
                // errors, so they are printed and change nothing.
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // OkHttp lets body.string() read the body only once, so the text is parsed straight
            // away.
            JSONArray jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            // An empty array returns before any toast or refresh, and deleteMessageId keeps its
            // old value.
            if (jsonResponse.length() == 0) return;
            Group_Comments_List_Activity activity = holder.outer;
            activity.showError(activity.getResources().getString(R.string.toast_del_message_sended_text));
            activity.runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(3, activity));
            activity.deleteMessageId = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
