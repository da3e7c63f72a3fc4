/*
 * Handles the server reply to a message deletion request. A successful reply with a non-empty JSON
 * array shows a confirmation toast, posts RefreshOrCloseRunnable in mode 3 to the UI thread and
 * clears sentCommentText. An empty array, a bad status, a transport failure or malformed JSON is
 * only logged or ignored, and the user sees nothing.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class MessageDeleteCallback implements Callback {
    public final City_Comments_List_Activity.MessageDeleteTask task;

    public MessageDeleteCallback(City_Comments_List_Activity.MessageDeleteTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            String resp = response.body() != null ? response.body().string() : "";
            JSONArray response_array = new JSONArray(new JSONTokener(resp));
            // An empty array returns before the toast, so sentCommentText keeps its text.
            if (response_array.length() == 0) {
                return;
            }
            task.activity.showToast(task.activity.getResources().getString(R.string.toast_del_message_sended_text));
            task.activity.runOnUiThread(new com.yandex.div.internal.util.RefreshOrCloseRunnable(3, task.activity));
            // This assignment runs on the thread that delivers the callback, not on the UI thread
            // where the posted runnable runs.
            task.activity.sentCommentText = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
