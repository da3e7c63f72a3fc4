/*
 * Handles the server's reply to a marker comment sent through Main_Activity.CreateMarkerComment. A
 * successful reply must parse as a JSON array, and a non-empty one reloads the map at the last
 * stored position when the activity is neither loading nor paused. Network failures, non-success
 * codes and unparseable bodies only print a stack trace.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CreateMarkerCommentCallback implements Callback {

    public final Main_Activity.CreateMarkerComment handler;

    public CreateMarkerCommentCallback(Main_Activity.CreateMarkerComment handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                // Throwing here sends a non-success status to the same IOException handler as a
                // failed body read.
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody responseBody = response.body();
            // A null body is read as an empty string, so JSON parsing fails and is printed like
            // any other parse error.
            String responseString = responseBody != null ? responseBody.string() : "";
            JSONArray jArray = new JSONArray(new JSONTokener(responseString));
            if (jArray.length() != 0) {
                if (!handler.owner.isLoading && !handler.owner.isPaused) {
                    Main_Activity.Loader.load(handler.owner.new Loader(), handler.owner.lastLatitude, handler.owner.lastLongitude);
                }
                // Unlike CreateMarkerCallback, pendingText is cleared for any non-empty reply, even
                // when the reload is skipped.
                handler.owner.pendingText = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
