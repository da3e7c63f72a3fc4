/*
 * Handles the terms-check request for a TermsCheckHolder. If the reply is a non-empty JSON array
 * whose first object has "yes" equal to the string "1", it posts a kind-5 UnlikeOrReplyRunnable to
 * the holder's activity. Any other value, an empty array or an error posts nothing. Errors are
 * printed.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupsTermsCheckCallback implements Callback {
    public final Groups_List_Activity.TermsCheckHolder owner;

    public GroupsTermsCheckCallback(Groups_List_Activity.TermsCheckHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String bodyText = body != null ? body.string() : "";
            try {
                // The inner catch covers only JSON parsing. A failed status or a failed body read
                // goes to the outer IOException catch.
                JSONArray jsonResponse = new JSONArray(new JSONTokener(bodyText));
                if (jsonResponse.length() != 0) {
                    // For example, {"yes":"1"} posts the runnable and {"yes":"0"} does not. A
                    // missing "yes" key throws JSONException.
                    String answer = jsonResponse.getJSONObject(0).getString("yes");
                    Log.d("iiii", String.valueOf(answer));
                    if (answer.equals("1")) {
                        owner.outer.runOnUiThread(new com.google.android.exoplayer2.ui.UnlikeOrReplyRunnable(5, this));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
