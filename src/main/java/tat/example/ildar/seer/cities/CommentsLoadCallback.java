/*
 * Receives the HTTP reply for a city's comment list and turns it into work posted to the owning
 * activity's UI thread. A successful body is parsed as a JSON array, and each element becomes a
 * CommentItemRunnable that carries its index and the total count. An empty array, a transport
 * failure, a bad status or malformed JSON posts NoCommentsOrUploadFailedRunnable instead.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.ProgressVisibilityRunnable;

public final class CommentsLoadCallback implements Callback {
    public final City_Comments_List_Activity.CommentsLoadTask task;

    public CommentsLoadCallback(City_Comments_List_Activity.CommentsLoadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        task.activity.runOnUiThread(new com.google.android.material.textfield.NoCommentsOrUploadFailedRunnable(1, task.activity));
        // The progress runnable is also posted on a transport failure, so the failure path updates
        // the progress display too.
        task.activity.runOnUiThread(new ProgressVisibilityRunnable(1, this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String resp;
        try {
            try {
                // A status outside 200–299 is turned into an IOException, so it takes the same
                // no-comments path as a failed body read.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                // A missing body becomes an empty string, which the JSONArray constructor then
                // rejects with a JSONException.
                resp = response.body() != null ? response.body().string() : "";
                JSONArray response_array = new JSONArray(new JSONTokener(resp));
                if (response_array.length() == 0) {
                    task.activity.runOnUiThread(new com.google.android.material.textfield.NoCommentsOrUploadFailedRunnable(1, task.activity));
                } else {
                    for (int i = 0; i < response_array.length(); i++) {

                        JSONObject object = response_array.getJSONObject(i);
                        // rm is overwritten for each element, so the last element's value remains.
                        task.activity.remainingCount = object.getInt("rm");
                        // The value is discarded. The call only makes a missing mynm key throw
                        // JSONException, and then the remaining elements are skipped while earlier
                        // items stay posted.
                        object.getString("mynm");

                        // uid arrives as a string and is parsed to a long. For a three-element
                        // array, the runnables get indices 0, 1 and 2, each with a total of 3.
                        CommentItemRunnable commentItem = new CommentItemRunnable(task.activity, object.getLong("ns"),
                                object.getLong("dt"), object.getString("nm"), object.getString("ct"),
                                object.getString("mid"), Long.parseLong(object.getString("uid")),
                                object.getInt("lc"), object.getString("uo"),
                                i, response_array.length());
                        task.activity.runOnUiThread(commentItem);
                    }
                }
                // The query is cleared only when the array, even an empty one, was handled without
                // an exception.
                task.activity.commentsQuery = "";
            } catch (IOException e) {
                e.printStackTrace();
                task.activity.runOnUiThread(new com.google.android.material.textfield.NoCommentsOrUploadFailedRunnable(1, task.activity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            task.activity.runOnUiThread(new com.google.android.material.textfield.NoCommentsOrUploadFailedRunnable(1, task.activity));
        }
        // This sits after both catch blocks, so it is posted whether parsing succeeded or an
        // IOException or JSONException was caught.
        task.activity.runOnUiThread(new ProgressVisibilityRunnable(1, this));
    }
}
