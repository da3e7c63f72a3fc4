/*
 * Handles the OkHttp reply for a marker's details and routes the outcome to the UI thread. A
 * successful body is parsed as a JSON array. The first object's fields go, with the marker, to
 * MarkerUpdateTask, and the whole array is kept in markerRows. An empty array, a parse or
 * missing-key error, and a failed or non-2xx response each clear markerLoading and post a
 * different runnable built with this callback. The owner fetcher supplies the activity that every
 * branch touches.
 */
package tat.example.ildar.seer;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MarkerResponseCallback implements okhttp3.Callback {

    public final Main_Activity.MarkerFetcher owner;
    public final com.google.android.gms.maps.model.Marker marker;

    public MarkerResponseCallback(final Main_Activity.MarkerFetcher fetcher,
                           final com.google.android.gms.maps.model.Marker marker) {
        this.owner = fetcher;
        this.marker = marker;
    }

    @Override
    public final void onFailure(final okhttp3.Call call,
                        final IOException throwable) {
        // Only prints the trace; unlike the paths in onResponse, it leaves markerLoading and the
        // UI untouched.
        throwable.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, final okhttp3.Response response) {
        final Main_Activity.MarkerFetcher getter = owner;

        try {
            // Stays empty when a successful response has no body; that empty text then fails JSON
            // parsing and takes the JSONException branch.
            String responseText = "";
            if(response.isSuccessful()) {
                final okhttp3.ResponseBody body = response.body();
                if (body != null) responseText = body.string();
            } else {
                // Turning a non-2xx status into an IOException sends it to the same outer handler
                // as a failed body read.
                throw new IOException("Unexpected code "+response);
            }
            try {
                final JSONTokener tokenizer = new JSONTokener(responseText);
                final JSONArray jsonArray = new JSONArray(tokenizer);

                if (jsonArray.length() != 0) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(0);

                    // getInt and getString throw JSONException when a key is missing or has the
                    // wrong type, so one bad field sends the whole reply to the parse-error
                    // branch.
                    final int confirms = jsonObject.getInt("cr");
                    final int rcValue = jsonObject.getInt("rc");
                    final String userId = jsonObject.getString("us_id");
                    final String userName = jsonObject.getString("us_nm");
                    final String hashtagState = jsonObject.getString("hs");
                    final String hashImage = jsonObject.getString("hi");
                    final String hashtagName = jsonObject.getString("hn");
                    final String groupId = jsonObject.getString("gi");
                    final String groupName = jsonObject.getString("gn");
                    final String messageId = jsonObject.getString("mi");

                    Log.d("sss1", hashtagState);
                    Log.d("sss1", hashImage);
                    Log.d("sss1", hashtagName);
                    Log.d("sss1", groupId);
                    Log.d("sss1", groupName);
                    Log.d("sss1", messageId);

                    // The full array is stored before the UI task is queued, so it is already set
                    // when MarkerUpdateTask runs.
                    getter.activity.markerRows = jsonArray;
                    getter.activity.runOnUiThread(new MarkerUpdateTask(this,
                            marker,
                            confirms,
                            rcValue,
                            userId,
                            userName,
                            hashtagState,
                            hashImage,
                            hashtagName,
                            groupId,
                            groupName,
                            messageId));
                } else {
                    // An empty array means there are no details; loading is cleared before the
                    // runnable is posted.
                    getter.activity.markerLoading = false;
                    getter.activity.runOnUiThread(new com.google.firebase.installations.GroupOpenOrMarkerGoneRunnable(2, this));
                }
            } catch (JSONException e) {
                getter.activity.markerLoading = false;
                e.printStackTrace();
                getter.activity.runOnUiThread(new com.google.android.exoplayer2.ui.SheetCloseOrProgressShowRunnable(2, this));
            }
        } catch (IOException e) {
            getter.activity.markerLoading = false;
            e.printStackTrace();

            final com.google.android.exoplayer2.ui.UnlikeOrReplyRunnable callback_ = new com.google.android.exoplayer2.ui.UnlikeOrReplyRunnable(3, this);
            getter.activity.runOnUiThread(callback_);
        }
    }
}
