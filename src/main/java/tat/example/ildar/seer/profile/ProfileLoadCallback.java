/*
 * Handles the server reply to the profile request that Other_Profile_Activity.ProfileLoadHandler
 * makes for another user. On success, the first object of the JSON array gives seven string
 * values, which are passed in a fixed order to a ProfileUpdateTask. That task is posted to the UI
 * thread, followed by a ProfileLoadedRunnable. Network errors and responses that are not
 * successful post ProfileLoadFailedRunnable, malformed JSON posts ActivityRunnable, and failures
 * reported through onFailure are only logged.
 */
package tat.example.ildar.seer.profile;

import com.yandex.mobile.ads.impl.ProfileLoadFailedRunnable;
import com.yandex.mobile.ads.impl.ProfileLoadedRunnable;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.ActivityRunnable;

public final class ProfileLoadCallback implements okhttp3.Callback {
    public final Other_Profile_Activity.ProfileLoadHandler handler;

    public ProfileLoadCallback(Other_Profile_Activity.ProfileLoadHandler profileLoadHandler) {
        this.handler = profileLoadHandler;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        // Nothing is posted to the UI thread here, unlike the IOException path in onResponse.
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String str = "";
        Other_Profile_Activity.ProfileLoadHandler profileLoadHandler = this.handler;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    str = body.string();
                }
                JSONArray jSONArray = new JSONArray(new JSONTokener(str));
                // Every key must be present. One missing key throws JSONException before the
                // update task is posted, so the screen gets no partial values.
                if (jSONArray.length() != 0) {
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    String nickname = jSONObject.getString("nm");
                    String markerCount = jSONObject.getString("mc");
                    String confirmCount = jSONObject.getString("pcmm");
                    String likeCount = jSONObject.getString("plmm");
                    String rate = jSONObject.getString("mr");
                    // The argument order must match the ProfileUpdateTask constructor. All the
                    // values are strings, so counts and rate are shown exactly as the server wrote
                    // them.
                    profileLoadHandler.outer.runOnUiThread(new ProfileUpdateTask(this, nickname, markerCount, confirmCount, likeCount, rate, jSONObject.getString("usim"), jSONObject.getString("uo")));
                }
                // This is posted after the update task, and also when the array is empty. Calls to
                // runOnUiThread from this background thread run on the UI thread in the order they
                // were posted.
                profileLoadHandler.outer.runOnUiThread(new ProfileLoadedRunnable(1, this));
            } else {
                // Routes a response with isSuccessful() false into the IOException handler below.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            profileLoadHandler.outer.runOnUiThread(new ProfileLoadFailedRunnable(4, this));
        } catch (JSONException e) {
            e.printStackTrace();
            profileLoadHandler.outer.runOnUiThread(new ActivityRunnable(1, this));
        }
    }
}
