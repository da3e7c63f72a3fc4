/*
 * Handles the server's answer to a message delete request. A successful body is parsed as a JSON
 * array, and a non-empty array counts as done. The activity then shows a confirmation toast,
 * reloads its messages and clears deleteMessageId. An empty array returns early. Network failures,
 * non-2xx codes and parse errors are only logged, so in all of these cases deleteMessageId keeps
 * its value.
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

public final class DeleteMessageCallback implements Callback {
    public final City_Messages_List_Activity.DeleteMessageOwner owner;

    public DeleteMessageCallback(City_Messages_List_Activity.DeleteMessageOwner owner){
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e)
    {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, final Response response) {
        City_Messages_List_Activity.DeleteMessageOwner owner = this.owner;
        final City_Messages_List_Activity activity = owner.activity;
        try
        {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            else
            {
                String responseBodyString = "";
                if (response.body() != null)
                    responseBodyString = response.body().string();
                JSONTokener tokener = new JSONTokener(responseBodyString);
                JSONArray responseArray = new JSONArray(tokener);
                // Returning here skips the toast, the reload and the clearing of deleteMessageId.
                if(responseArray.length() == 0)
                    return;
                activity.showToast(activity.getResources().getString(R.string.toast_del_message_sended_text));
                activity.reloadMessages();
                // The id is cleared only after a non-empty answer, so every other outcome keeps
                // it.
                activity.deleteMessageId = "";
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
