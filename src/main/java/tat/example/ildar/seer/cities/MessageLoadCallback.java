/*
 * Loads one city message from the server reply into the activity's message fields, then posts
 * CityMessageRunnable to show it. An empty JSON array instead shows a not-found toast and posts
 * RefreshOrCloseRunnable. Both onFailure and onResponse finish by posting UiThreadRunnable with
 * this callback.
 */
package tat.example.ildar.seer.cities;

import com.yandex.mobile.ads.impl.CityMessageRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class MessageLoadCallback implements Callback {
    public final City_Comments_List_Activity.MessageLoadTask task;

    public MessageLoadCallback(City_Comments_List_Activity.MessageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        task.activity.runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(2, this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String resp;
        try {
            // A status outside 200–299 becomes an IOException and jumps to its catch, so neither
            // the toast nor CityMessageRunnable appears.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);

            // A missing body becomes an empty string, which makes the JSONArray constructor throw
            // JSONException.
            resp = response.body() != null ? response.body().string() : "";
            JSONArray response_array = new JSONArray(new JSONTokener(resp));

            // An empty array shows a not-found toast instead of posting CityMessageRunnable.
            if (response_array.length() == 0) {
                task.activity.showToast(task.activity.getResources().getString(R.string.message_dont_find));
                task.activity.runOnUiThread(new com.yandex.div.internal.util.RefreshOrCloseRunnable(3, task.activity));
            } else {
                // Every field is overwritten per object, so only the last object's values remain
                // when CityMessageRunnable runs.
                for (int i = 0; i < response_array.length(); i++) {

                    JSONObject object = response_array.getJSONObject(i);

                    // These activity fields are written on the thread that delivers this callback
                    // and read later by the runnable posted to the UI thread.
                    task.activity.messageText = object.getString("ms");
                    task.activity.messageNs = object.getLong("ns");
                    task.activity.messageDate = object.getLong("dt");
                    task.activity.messageUserId = object.getString("uid");
                    task.activity.messageUserName = object.getString("nm");
                    task.activity.messageLikes = object.getInt("lc");

                    task.activity.messageReplies = object.getInt("rc");
                    // The value is unused. The call only makes a missing mynm key throw
                    // JSONException.
                    object.getString("mynm");
                    task.activity.messageStatus = object.getInt("is");
                    task.activity.messageServer = object.getString("srv");
                    task.activity.messageUo = object.getString("uo");
                }
                // If parsing fails partway, the fields keep a mix of old and new values and CityMessageRunnable is
                // never posted.
                task.activity.runOnUiThread(new CityMessageRunnable(2, task.activity));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits after both catch blocks, so it is posted whether the message loaded, was not
        // found, or failed to parse.
        task.activity.runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(2, this));
    }
}
