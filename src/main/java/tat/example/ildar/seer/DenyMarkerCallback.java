/*
 * OkHttp callback for the request made through Main_Activity.DenyMarker. Both outcomes end the
 * activity's current load first. A successful response whose body parses as a non-empty JSON array
 * then shows a toast and starts a new Loader at the activity's stored latitude and longitude,
 * unless the activity is paused or closing.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class DenyMarkerCallback implements okhttp3.Callback {

    public final Main_Activity.DenyMarker handler;

    public DenyMarkerCallback(Main_Activity.DenyMarker handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        handler.outer.endLoad();
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // The vote's request was the load that isLoading stood for.
        handler.outer.endLoad();
        try {
            // This stays empty when the body is null, so the JSONArray parse below throws
            // JSONException, which is only logged.
            String resStr = "";
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an IOException, so it lands in the same logging catch
                // as read errors.
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody body = response.body();
            if (body != null) {
                resStr = body.string();
            }

            JSONArray jsonArr = new JSONArray(new JSONTokener(resStr));
            // An empty array, such as [], ends here with no toast and no reload.
            if (jsonArr.length() == 0) {
                return;
            }
            Main_Activity activity = handler.outer;
            // When isPaused or isClosing is set, no toast is shown and no new load starts.
            if (!activity.isPaused && !activity.isClosing) {
                activity.showToast(activity.getResources().getString(R.string.sheet_press_no_button_toastr));
                Main_Activity.Loader task = activity.new Loader();
                Main_Activity.Loader.load(task, activity.latitude, activity.longitude);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
