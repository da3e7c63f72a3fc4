/*
 * Receives the reply to the group-creation request. On a success status with a non-empty JSON
 * array, the first object gives the new group's id, which is stored in checkResult. While the
 * screen is still started (creationAllowed is set in onStart and cleared in onStop), the
 * small-image upload begins; otherwise the screen closes. Network errors, bad statuses and bad
 * JSON are only printed.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCreateCallback implements okhttp3.Callback {

    public final Group_Create_Activity.GroupCreateState state;

    public GroupCreateCallback(Group_Create_Activity.GroupCreateState state) {
        this.state = state;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Create_Activity.GroupCreateState state = this.state;
        try {
            try {
                // A bad status becomes an IOException, so it shares the catch below and skips
                // parsing.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                String myStr = response.body() != null ? response.body().string() : "";
                JSONArray jArr = new JSONArray(new JSONTokener(myStr));

                if (jArr.length() != 0) {
                    JSONObject jsonObject = jArr.getJSONObject(0);
                    if (state.activity.creationAllowed) {
                        // This must come before the upload, which names its file after this id.
                        state.activity.checkResult = jsonObject.getString("");
                        Group_Create_Activity.SmallImageSendTask task = state.activity.new SmallImageSendTask();
                        Group_Create_Activity.SmallImageSendTask.start(task);
                    } else {
                        state.activity.runOnUiThread(() -> state.activity.finish());
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }
}
