/*
 * Handles the server reply to the profile request of My_Profile_Activity.LoadProfile. It reads
 * "usim" from the first object of the JSON array and sets isLoading to true when that value is
 * non-zero. It then posts two runnables to the UI thread, the first of which carries the raw body
 * text. Malformed JSON posts ProgressHideRunnable, and a network error or a response that is not
 * successful posts GroupOpenOrMarkerGoneRunnable.
 */
package tat.example.ildar.seer.profile;

import com.google.android.exoplayer2.ui.ProgressHideRunnable;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.MessageRunnable;

/**
 * Reads the usim flag and reports back on the UI thread. Failures passed to onFailure() are only logged.
 */
public final class UsimCheckCallback implements okhttp3.Callback {
    public final My_Profile_Activity.LoadProfile handler;

    public UsimCheckCallback(My_Profile_Activity.LoadProfile loadProfile) {
        this.handler = loadProfile;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        My_Profile_Activity.LoadProfile loadProfile = this.handler;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // The whole body string is kept because MessageRunnable receives it unparsed.
                String bodyString = body != null ? body.string() : "";
                try {
                    JSONArray jSONArray = new JSONArray(new JSONTokener(bodyString));
                    // An empty array posts nothing, so no runnable reaches the UI thread.
                    if (jSONArray.length() != 0) {
                        // A non-numeric usim throws NumberFormatException, which neither catch
                        // clause handles. isLoading is only ever set to true here and never
                        // cleared.
                        if (Integer.parseInt(jSONArray.getJSONObject(0).getString("usim")) != 0) {
                            loadProfile.outer.isLoading = true;
                        }
                        loadProfile.outer.runOnUiThread(new MessageRunnable(this, bodyString, 2));
                        loadProfile.outer.runOnUiThread(new com.google.firebase.installations.MessageSentOrProfileShownRunnable(2, this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadProfile.outer.runOnUiThread(new ProgressHideRunnable(1, this));
                }
            } else {
                // Routes a response with isSuccessful() false into the IOException handler below.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            loadProfile.outer.runOnUiThread(new com.google.firebase.installations.GroupOpenOrMarkerGoneRunnable(4, this));
        }
    }
}
