/*
 * Handles the reply to a comment delete: a successful status with a non-empty JSON array confirms
 * it. The confirmation shows a toast, removes the comment from the list and starts a new
 * CommentsLoadTask. Anything else is only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// Callback for deleting a comment (CommentDeleteRequest): a non-empty reply takes it off the list
public final class DeleteCommentCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.CommentDeleteRequest request;

    public DeleteCommentCallback(City_Comments_List_Activity.CommentDeleteRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity activity = request.activity;
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            String text = response.body() != null ? response.body().string() : "";
            // An empty array leaves the list untouched. A body that is not a JSON array throws and
            // is logged.
            if (new JSONArray(new JSONTokener(text)).length() != 0) {
                // The id is read before the UI runnable is posted, so later changes to commentId
                // don't change which comment is removed.
                String deletedId = activity.commentId;
                activity.showToast(activity.getResources().getString(R.string.comment_deleted_text));
                activity.runOnUiThread(() -> {
                    activity.comments.removeIf(item -> item.id.equals(deletedId));
                    activity.adapter.notifyDataSetChanged();
                    // The local removal and redraw come first, so the comment disappears before
                    // the new load starts.
                    City_Comments_List_Activity.CommentsLoadTask.start(activity.new CommentsLoadTask());
                });
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
