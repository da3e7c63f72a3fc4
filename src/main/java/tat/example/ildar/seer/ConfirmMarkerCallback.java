/*
 * Handles the server's reply to a marker vote sent through Main_Activity.ConfirmMarker. The
 * failure path and the response path both end the activity's load first. A successful reply must
 * parse as a JSON array, and a non-empty one reloads the map at the last stored position and shows
 * a toast, unless a load is already running or the activity is paused. Errors are only printed.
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

public final class ConfirmMarkerCallback implements Callback {

    public final Main_Activity.ConfirmMarker handler;

    public ConfirmMarkerCallback(Main_Activity.ConfirmMarker resHandler) {
        handler = resHandler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.owner.endLoad();
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The vote's request was the load that isLoading stood for.
        handler.owner.endLoad();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody responseBody = response.body();
            // A missing body becomes an empty string, which the JSONArray constructor rejects with
            // JSONException, so the catch below handles it.
            String responseString = responseBody != null ? responseBody.string() : "";
            JSONArray jArray = new JSONArray(new JSONTokener(responseString));
            if (jArray.length() != 0) {
                if (!handler.owner.isLoading && !handler.owner.isPaused) {
                    Main_Activity.Loader.load(handler.owner.new Loader(), handler.owner.lastLatitude, handler.owner.lastLongitude);
                    handler.owner.showToast(handler.owner.getResources().getString(R.string.sheet_press_yes_button_toast));
                }
            }
        } catch (IOException | JSONException e) {
            //тихий режим
            e.printStackTrace();
        }
    }
}
