/*
 * Handles the reply to a hashtag coordinate update. In a 2xx non-empty JSON array, a first object
 * whose result is "1" shows the saved toast and any other result shows the error toast, both
 * through a MessageToastRunnable on the UI thread. Transport failures, non-2xx statuses and bad
 * JSON are only logged, and an empty array returns silently.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tat.example.ildar.seer.MessageToastRunnable;
import tat.example.ildar.seer.R;

/** Reply to set_hashtag_coor.php: "1" says the hashtag now stands at the map centre. */
public final class SetHashtagCoordsCallback implements Callback {
    public final Group_HashTag_Map_Activity.SetHashtagCoordsRequest request;

    public SetHashtagCoordsCallback(Group_HashTag_Map_Activity.SetHashtagCoordsRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Group_HashTag_Map_Activity activity = request.activity;
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            JSONArray reply = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (reply.length() == 0) return;
            // getString turns a numeric 1 into "1", so both match. A missing result key or a
            // non-object first element throws JSONException and skips the toast.
            String message = activity.getResources().getString(reply.getJSONObject(0).getString("result").equals("1")
                    ? R.string.toast_hashtag_coords_saved : R.string.toast_hashtag_coords_error);
            activity.runOnUiThread(new MessageToastRunnable(activity, message, 1));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
