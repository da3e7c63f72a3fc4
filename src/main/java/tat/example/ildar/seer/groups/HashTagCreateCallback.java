/*
 * Checks the reply to a hashtag-create request. A success status with a non-empty JSON array posts
 * a kind-3 HashtagAddedOrImageRunnable, built with this callback, to the task's activity. Any
 * other reply posts nothing.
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
 * Response handler for HashTagCreateTask. Failures are only logged.
 */
public final class HashTagCreateCallback implements Callback {
    public final Group_HashTags_List_Activity.HashTagCreateTask owner;

    public HashTagCreateCallback(Group_HashTags_List_Activity.HashTagCreateTask activity) {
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
                // A non-2xx status goes into the IOException catch, so nothing is posted.
                throw new IOException("Unexpected code " + response);
            }
            JSONArray jsonResponse;
            ResponseBody body = response.body();
            jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            if (jsonResponse.length() != 0) {
                // The first element is fetched only as a check. Its fields are never read, but if
                // it is not an object a JSONException is thrown and the post is skipped.
                jsonResponse.getJSONObject(0);
                owner.outer.runOnUiThread(new com.yandex.div.core.view2.HashtagAddedOrImageRunnable(3, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
