/*
 * Parses one page of comments for CommentsLoader. Each JSON object supplies text "ct", user id
 * "uid", name "nm", server time "ns", date "dt", message id "mid", like count "lc" and online
 * state "uo", and these are posted to the UI thread. On all handled paths, including onFailure,
 * the last thing posted is a kind-1 VisibilityRunnable built with this callback.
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
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Handler for CommentsLoader. It posts one CommentAddRunnable per comment, or a single fallback
 * runnable when the reply is empty or fails.
 */
public final class CommentsLoadCallback implements Callback {
    public final Group_Comments_List_Activity.CommentsLoader owner;

    public CommentsLoadCallback(Group_Comments_List_Activity.CommentsLoader activity) {
        this.owner = activity;
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
        // Posts the same pair, in the same order, that onResponse posts after a failed read, so
        // the UI reacts the same way to a transport failure.
        owner.outer.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(3, owner.outer));
        owner.outer.runOnUiThread(new VisibilityRunnable(1, this));
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
        Group_Comments_List_Activity.CommentsLoader task = owner;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jsonResponse;
            ResponseBody body = response.body();
            jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            if (jsonResponse.length() != 0) {
                for (int i = 0; i < jsonResponse.length(); i++) {
                    JSONObject jObj = jsonResponse.getJSONObject(i);
                    // This is overwritten on every iteration, so after the loop pageCursor holds
                    // the last object's "rm". For example, rm values 20, 21 and 22 leave 22.
                    task.outer.pageCursor = jObj.getInt("rm");
                    Group_Comments_List_Activity activity = task.outer;
                    int length = jsonResponse.length();
                    String text = jObj.getString("ct");
                    // "uid" arrives as a string. A non-numeric value throws NumberFormatException,
                    // which neither catch handles, so onResponse exits before the final visibility
                    // post.
                    long userId = Long.parseLong(jObj.getString("uid"));
                    String name = jObj.getString("nm");
                    long serverTime = jObj.getLong("ns");
                    long date = jObj.getLong("dt");
                    String messageId = jObj.getString("mid");
                    int likes = jObj.getInt("lc");
                    String online = jObj.getString("uo");
                    // Each comment gets its own runnable, in array order, together with its index
                    // and the batch size. If a JSONException occurs partway through, the comments
                    // before it have already been posted.
                    activity.runOnUiThread(new CommentAddRunnable(activity, serverTime, date, name, text,
                            messageId, userId, likes, online, i, length));
                }
            } else {
                Group_Comments_List_Activity activity = task.outer;
                activity.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(3, activity));
            }
            // This is reset only after the whole array has been handled, on both the empty and
            // non-empty paths.
            task.outer.unusedString = "";
        } catch (IOException e) {
            e.printStackTrace();
            Group_Comments_List_Activity activity = task.outer;
            activity.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(3, activity));
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Comments_List_Activity activity = task.outer;
            activity.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(3, activity));
        }
        // This runs after a success and after either caught exception.
        task.outer.runOnUiThread(new VisibilityRunnable(1, this));
    }
}
