/*
 * Handles the reply to sending a new message from City_Create_Message_Activity. If the activity
 * hasImage, the server's mes_id is stored as messageId and a SendMessageTask starts the image
 * step. Otherwise a MessageSentOrProfileLoadRunnable with code 2 is posted to the UI thread and
 * the sent toast is shown. Failures and invalid replies are only printed and show no toast.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// Callback for the message send request
public final class MessageSendCallback implements okhttp3.Callback {
    public final City_Create_Message_Activity.MessageSendHolder holder;

    public MessageSendCallback(City_Create_Message_Activity.MessageSendHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Create_Message_Activity.MessageSendHolder holder = this.holder;
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                String text;
                okhttp3.ResponseBody body = response.body();
                if (body != null) {text = body.string();} else {text = "";}
                JSONArray messages = new JSONArray(new JSONTokener(text));
                // An empty array ends here with nothing shown.
                if (messages.length() == 0) return;
                JSONObject reply = messages.getJSONObject(0);
                City_Create_Message_Activity act = holder.activity;
                if (act.hasImage) {
                    // messageId is set before the task is created, so it is in place when
                    // SendMessageTask starts. A missing mes_id key throws JSONException, and no
                    // task is started.
                    act.messageId = reply.getString("mes_id");
                    City_Create_Message_Activity.SendMessageTask.start(act.new SendMessageTask());
                } else {
                    act.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.MessageSentOrProfileLoadRunnable(2, act));
                    act.showToast(act.getResources().getString(R.string.your_message_has_been_sended));
                }
            }
            catch (IOException e) {e.printStackTrace();}
        }
        catch (JSONException e) {e.printStackTrace();}
    }
}
