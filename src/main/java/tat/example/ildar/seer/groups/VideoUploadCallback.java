/*
 * OkHttp callback for a video upload request that parses the server reply and updates the composer
 * screen. A reply whose first JSON object has result "1" hides the progress bar and posts two
 * runnables to the UI thread for the thumbnail and preview views. A transport failure, a non-2xx
 * status, unparsable JSON or any other result hides the progress bar and shows the video-send
 * error text.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class VideoUploadCallback implements okhttp3.Callback {

    public final Group_Create_Message_Activity.VideoUploader holder;
    public final ImageView preview;
    public final ImageView thumbnail;
    public final ProgressBar progressBar;

    public VideoUploadCallback(Group_Create_Message_Activity.VideoUploader holder, ProgressBar progressBar, ImageView thumbnail, ImageView preview) {
        this.holder = holder;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.preview = preview;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Log.d("ggg", e.toString());
        Group_Create_Message_Activity.hideProgress(holder.activity, progressBar);
        holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A non-2xx status is turned into an IOException so it takes the same catch path as
            // other errors.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            String res;
            if (response.body() != null) {
                res = response.body().string();
            } else {
                // A missing body becomes an empty string, which the JSONArray parse rejects with a
                // JSONException, again ending in the error message.
                res = "";
            }
            JSONArray accountInfo = new JSONArray(new JSONTokener(res));
            // An empty array returns early, leaving the progress bar shown and no message
            // displayed.
            if (accountInfo.length() == 0)
                return;
            JSONObject jsonObj = accountInfo.getJSONObject(0);
            // A missing "result" key throws JSONException; any value other than "1" counts as a
            // failure.
            if (jsonObj.getString("result").equals("1")) {
                Group_Create_Message_Activity.hideProgress(holder.activity, progressBar);
                holder.activity.runOnUiThread(new com.google.android.exoplayer2.ui.ImageOpaqueRunnable(3, thumbnail));
                holder.activity.runOnUiThread(new androidx.lifecycle.AdsOffOrUploadRunnable(4, preview));
            }
            else {
                Group_Create_Message_Activity.hideProgress(holder.activity, progressBar);
                holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.hideProgress(holder.activity, progressBar);
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.hideProgress(holder.activity, progressBar);
            holder.activity.showMessage(holder.activity.getResources().getString(R.string.toast_video_send_error));
        }
    }
}
