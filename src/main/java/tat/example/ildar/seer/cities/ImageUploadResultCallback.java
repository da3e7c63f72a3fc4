/*
 * Handles the reply to City_Create_Message_Activity's SendMessageTask request and chains the next
 * step. When the first object of the JSON array has result "1", a new ImageUploadTask is started
 * on the same activity. A network failure, a non-2xx status, invalid JSON or any other result
 * shows the image-error toast, and nothing further starts.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// Callback for SendMessageTask; starts ImageUploadTask on success
public final class ImageUploadResultCallback implements okhttp3.Callback {
    public final City_Create_Message_Activity.SendMessageTask holder;

    public ImageUploadResultCallback(City_Create_Message_Activity.SendMessageTask holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Create_Message_Activity.SendMessageTask holder = this.holder;
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                String text;
                okhttp3.ResponseBody body = response.body();
                if (body != null) {text = body.string();} else {text = "";}
                JSONArray messages = new JSONArray(new JSONTokener(text));
                // An empty array ends here with no toast and no upload.
                if (messages.length() == 0) return;
                JSONObject reply = messages.getJSONObject(0);
                if (reply.getString("result").equals("1")) {
                    // Built through the activity's inner-class constructor; nothing from this
                    // response is passed to it.
                    City_Create_Message_Activity.ImageUploadTask.start(holder.activity.new ImageUploadTask());
                } else {
                    holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
                }
            }
            catch (IOException e) {e.printStackTrace();holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));}
        }
        catch (JSONException e) {e.printStackTrace();holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));}
    }
}
