/*
 * Loads the hashtag list for a HashTagsListTask. Each JSON object gives an id "hi", a name "hn"
 * and coordinates "hlat" and "hlon", and each becomes one HashTagAddRunnable posted in array order
 * to the activity. An empty array instead posts a kind-3 ImageReplyOrNoHashTagsRunnable. Non-2xx
 * codes, read errors and bad JSON are printed and post nothing further.
 */
package tat.example.ildar.seer.groups;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class HashTagsParseCallback implements Callback {
    public final Group_HashTags_List_Activity.HashTagsListTask owner;

    public HashTagsParseCallback(Group_HashTags_List_Activity.HashTagsListTask activity) {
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
            int jsonLen = jsonResponse.length();
            Group_HashTags_List_Activity.HashTagsListTask holder = owner;
            // jsonLen decides between adding tags and posting the empty-list runnable.
            if (jsonLen != 0) {
                for (int i = 0; i < jsonResponse.length(); i++) {
                    JSONObject jObj = jsonResponse.getJSONObject(i);
                    Group_HashTags_List_Activity activity = holder.outer;
                    String tagId = jObj.getString("hi");
                    String tagName = jObj.getString("hn");
                    // The coordinates stay strings and are not parsed here. A missing key throws
                    // JSONException and ends the loop, but tags posted before it stay posted.
                    String lat = jObj.getString("hlat");
                    String lon = jObj.getString("hlon");
                    ArrayList tags = Group_HashTags_List_Activity.tags;
                    activity.runOnUiThread(new HashTagAddRunnable(activity, tagId, tagName, lat, lon));
                }
            } else {
                // This runs only when the server sends an empty array, not when the reply fails.
                holder.outer.runOnUiThread(new com.google.android.exoplayer2.video.spherical.ImageReplyOrNoHashTagsRunnable(3, this));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
