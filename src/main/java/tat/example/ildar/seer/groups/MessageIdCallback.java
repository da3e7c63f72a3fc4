/*
 * Handles the reply to a message-id request. A 2xx body holding a non-empty JSON array has its
 * first object read, the value is stored in the activity's loadedMessageId, and a
 * MessageIdRunnable is posted to the UI thread. Transport errors, non-2xx statuses and bad JSON
 * are only logged, and loadedMessageId keeps its old value.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.MessageIdRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageIdCallback implements okhttp3.Callback {

    public final Group_Create_Message_Activity.MessageIdLoader holder;

    public MessageIdCallback(Group_Create_Message_Activity.MessageIdLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // Non-2xx statuses are thrown into the IOException catch below, so nothing is stored.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            String res;
            if (response.body() != null) {
                res = response.body().string();
            } else {
                res = "";
            }
            JSONArray accountInfo = new JSONArray(new JSONTokener(res));
            // An empty array ends the call without storing a value or posting to the UI.
            if (accountInfo.length() == 0) {
                return;
            }
            JSONObject jsonObj = accountInfo.getJSONObject(0);
            holder.activity.loadedMessageId = jsonObj.getString("");
            // Posted only after the field is written, so the runnable is queued after the new
            // value is set.
            holder.activity.runOnUiThread(new MessageIdRunnable(1, this));
        }
        catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
