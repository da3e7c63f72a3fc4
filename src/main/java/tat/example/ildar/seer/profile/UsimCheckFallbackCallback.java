/*
 * Handles the reply to My_Profile_Activity.ProfileRequest in the same way UsimCheckCallback
 * handles its own reply, but with a single follow-up runnable. isLoading is set to true only when
 * the array is non-empty and its first "usim" is non-zero. UnlikeOrReplyRunnable is posted after
 * every parse that succeeds, including an empty array or a zero usim. Malformed JSON posts
 * DispatchRunnable, and a network error or a response that is not successful posts
 * ForwardRunnable.
 */
package tat.example.ildar.seer.profile;

import com.google.android.exoplayer2.ui.UnlikeOrReplyRunnable;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class UsimCheckFallbackCallback implements okhttp3.Callback {
    public final My_Profile_Activity.ProfileRequest handler;

    public UsimCheckFallbackCallback(My_Profile_Activity.ProfileRequest profileRequest) {
        this.handler = profileRequest;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String str = "";
        My_Profile_Activity.ProfileRequest profileRequest = this.handler;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    str = body.string();
                }
                try {
                    JSONArray jSONArray = new JSONArray(new JSONTokener(str));
                    // The && stops before getJSONObject(0) when the array is empty. A non-numeric
                    // usim throws NumberFormatException, which no catch clause here handles.
                    if (jSONArray.length() != 0 && Integer.parseInt(jSONArray.getJSONObject(0).getString("usim")) != 0) {
                        profileRequest.outer.isLoading = true;
                    }
                    profileRequest.outer.runOnUiThread(new UnlikeOrReplyRunnable(6, this));
                } catch (JSONException e) {
                    e.printStackTrace();
                    profileRequest.outer.runOnUiThread(new ru.rustore.sdk.reactive.core.DispatchRunnable(4, this));
                }
            } else {
                // Routes a response with isSuccessful() false into the IOException handler below.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            profileRequest.outer.runOnUiThread(new ru.rustore.sdk.reactive.core.ForwardRunnable(3, this));
        }
    }
}
