/*
 * Handles the server's reply to a marker creation sent through Main_Activity.CreateMarker. A
 * successful reply must parse as a JSON array. A non-empty one clears pendingText and reloads the
 * map at the last stored position, but only when the activity is neither loading nor paused.
 * Failures and parse errors are only printed, and unlike ConfirmMarkerCallback this class never
 * calls endLoad.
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

public final class CreateMarkerCallback implements Callback {

    public final Main_Activity.CreateMarker handler;

    public CreateMarkerCallback(Main_Activity.CreateMarker handler) {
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
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody responseBody = response.body();
            String responseString = responseBody != null ? responseBody.string() : "";
            JSONArray jArray = new JSONArray(new JSONTokener(responseString));
            if (jArray.length() != 0) {
                if (!handler.owner.isLoading && !handler.owner.isPaused) {
                    // pendingText is cleared only together with a reload, so a reply that arrives
                    // during a load or a pause leaves it in place.
                    handler.owner.pendingText = "";
                    Main_Activity.Loader.load(handler.owner.new Loader(), handler.owner.lastLatitude, handler.owner.lastLongitude);
                }
            }
        } catch (IOException e) {
            //тихий режим
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
