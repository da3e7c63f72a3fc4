/*
 * Handles the reply to a hashtag-delete request. Only a success status with a non-empty JSON array
 * whose first element is an object posts a kind-2 HashtagDeletedOrImageRunnable to the task's
 * activity. Non-2xx codes and bad JSON are printed and post nothing, the same as transport
 * failures.
 */
package tat.example.ildar.seer.groups;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.HashtagDeletedOrImageRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Response handler for HashTagDeleteTask. Transport failures are only logged.
 */
public final class HashTagDeleteCallback implements Callback {
    public final Group_HashTags_List_Activity.HashTagDeleteTask owner;

    public HashTagDeleteCallback(Group_HashTags_List_Activity.HashTagDeleteTask activity) {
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
            // An empty array counts as nothing deleted: nothing is posted and no error is printed.
            if (jsonResponse.length() != 0) {
                // This call only confirms that the first element is an object. Its contents are
                // not used.
                jsonResponse.getJSONObject(0);
                owner.outer.runOnUiThread(new HashtagDeletedOrImageRunnable(2, this));
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        } catch (JSONException ie) {
            ie.printStackTrace();
        }
    }
}
