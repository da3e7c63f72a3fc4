/*
 * Handles the reply to a post-delete request sent by a DeleteMessageTask. A success status with a
 * non-empty JSON array shows the deletion text through showError, posts CommentsRefreshRunnable on
 * the UI thread and empties deleteMessageId. An empty array returns silently. Non-2xx codes and
 * read or parse errors are printed and change nothing.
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

/**
 * Handler for DeleteMessageTask. It works like CommentDeleteCallback, but posts a
 * CommentsRefreshRunnable with true on success.
 */
public final class PostDeleteCallback implements Callback {
    public final Group_Comments_List_Activity.DeleteMessageTask owner;

    public PostDeleteCallback(Group_Comments_List_Activity.DeleteMessageTask activity) {
        this.owner = activity;
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
        Group_Comments_List_Activity.DeleteMessageTask holder = owner;
        try {
            if (!response.isSuccessful()) {
                // A non-2xx reply is routed into the IOException catch, so no refresh happens.
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            JSONArray jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            // An early return leaves deleteMessageId holding the id of the post that was to be
            // deleted.
            if (jsonResponse.length() == 0) return;
            Group_Comments_List_Activity activity = holder.outer;
            activity.showError(activity.getResources().getString(R.string.toast_del_message_sended_text));
            activity.runOnUiThread(new CommentsRefreshRunnable(activity, true));
            // The id is cleared on this network thread after the refresh has been posted.
            activity.deleteMessageId = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
