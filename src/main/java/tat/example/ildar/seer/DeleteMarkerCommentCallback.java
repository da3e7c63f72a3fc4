/*
 * Handles the server's reply to a comment deletion sent through Main_Activity.DeleteMarkerComment.
 * A successful reply must parse as a JSON array. A non-empty one shows a toast, posts a sheet
 * runnable with code 3 to the UI thread and empties pendingMessage. It also reloads the map at the
 * last stored position when the activity is neither loading nor paused. Failures of any kind are
 * only printed.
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

public final class DeleteMarkerCommentCallback implements Callback {

    public final Main_Activity.DeleteMarkerComment handler;

    public DeleteMarkerCommentCallback(Main_Activity.DeleteMarkerComment handler) {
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
                handler.owner.showToast(handler.owner.getResources().getString(R.string.toast_del_message_sended_text));
                // OkHttp calls onResponse on a worker thread, so the sheet change is posted to the
                // UI thread rather than run here.
                handler.owner.runOnUiThread(new com.yandex.div.internal.widget.tabs.SheetCloseOrUploadRunnable(3, handler.owner));
                handler.owner.pendingMessage = ""; // после отправки сообщения, убрать его из хранилища
                if (!handler.owner.isLoading && !handler.owner.isPaused) {
                    Main_Activity.Loader.load(handler.owner.new Loader(), handler.owner.lastLatitude, handler.owner.lastLongitude);
                }
            }
        } catch (IOException | JSONException e) {
            //тихий режим
            e.printStackTrace();
        }
    }
}
