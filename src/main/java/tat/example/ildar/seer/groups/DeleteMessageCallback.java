/*
 * Handles the server reply to a message delete request on the OkHttp callback thread. A successful
 * reply whose JSON array has at least one element shows a confirmation toast, reloads the message
 * list and clears the activity's selected message id, in that order.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/** Обработчик ответа на удаление сообщения. */
public final class DeleteMessageCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.DeleteMessageTask task;

    public DeleteMessageCallback(Group_Messages_List_Activity.DeleteMessageTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Messages_List_Activity activity = task.activity;
        try {
            // A non-2xx status becomes an IOException so it lands in the same catch as read
            // errors. Either way it is only logged, and the selected message id is kept.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                String json_data = response.body() != null ? response.body().string() : "";
                JSONArray json = new JSONArray(new JSONTokener(json_data));
                // An empty array returns with no toast and no reload. An empty body is parsed as
                // "", which makes the JSONArray constructor throw JSONException.
                if (json.length() == 0) return;
                activity.showMessage(activity.getResources().getString(R.string.toast_del_message_sended_text));
                activity.reloadMessages();
                activity.selectedMessageId = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
