/*
 * Handles the server's answer to a posted comment on an OkHttp worker thread. A successful
 * response whose body is a non-empty JSON array shows a toast, clears commentText and queues a
 * reload of the comments. Every failure is only printed.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// Callback for a new comment (CommentTask): a non-empty reply says it was posted and reloads the comments
public final class CommentResponseCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.CommentTask task;

    public CommentResponseCallback(City_Comments_List_Activity.CommentTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // A network failure is only printed; the user sees no message and commentText keeps its
        // text.
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity activity = task.activity;
        try {
            // A non-2xx status is thrown into the catch below.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            // A missing body becomes empty text, and parsing that as a JSONArray throws a
            // JSONException, caught below.
            String text = response.body() != null ? response.body().string() : "";
            // For example, "[]" does nothing, while "[1]" counts as posted.
            if (new JSONArray(new JSONTokener(text)).length() != 0) {
                activity.showToast(activity.getResources().getString(R.string.comment_sended_text));
                activity.commentText = "";
                // The reload is posted to the UI thread because this method runs on an OkHttp
                // worker thread.
                activity.runOnUiThread(() -> City_Comments_List_Activity.CommentsLoadTask.start(activity.new CommentsLoadTask()));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
