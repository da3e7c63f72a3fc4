/*
 * Handles the reply to a hashtag-rename request. A success status with a non-empty JSON array
 * whose first element is an object posts a kind-3 GroupCreatedOrHashTagRenamedRunnable, built with
 * this callback, to the task's activity. Any other reply posts nothing.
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
import org.json.JSONTokener;

/**
 * Response handler for HashTagRenameTask. Transport failures and bad replies are only logged.
 */
public final class HashTagRenameCallback implements Callback {
    public final Group_HashTags_List_Activity.HashTagRenameTask owner;

    public HashTagRenameCallback(Group_HashTags_List_Activity.HashTagRenameTask activity) {
        this.owner = activity;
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
            JSONArray jsonResponse;
            ResponseBody body = response.body();
            jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            // An empty array ends the call silently, without a post or a printed error.
            if (jsonResponse.length() != 0) {
                // This only checks that the first element is an object. None of its fields are
                // read.
                jsonResponse.getJSONObject(0);
                owner.outer.runOnUiThread(new com.google.android.material.textfield.GroupCreatedOrHashTagRenamedRunnable(3, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
