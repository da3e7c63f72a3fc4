/*
 * Handles the reply to the second, large-picture upload of a composer attachment. A "1" result in
 * the first element of the JSON array posts ImageLoadedRunnable with the same progress bar and
 * image. A transport failure, non-2xx code, malformed JSON or any other result hides that progress
 * bar and shows the image-send error toast.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class LargePictureUploadCallback implements okhttp3.Callback {

    /**
     * task supplies the activity used for resources, toasts and runOnUiThread; progress and image
     * are the views of the attachment being uploaded.
     */
    public final Group_Create_Message_Activity.LargePictureUploader task;
    public final ImageView image;
    public final ProgressBar progress;

    public LargePictureUploadCallback(Group_Create_Message_Activity.LargePictureUploader task, ProgressBar progress, ImageView image) {
        super();
        this.task = task;
        this.image = image;
        this.progress = progress;
    }

    
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // This runs on an OkHttp background thread. Here hideProgress and showToast are called
        // directly rather than through runOnUiThread, unlike the success path.
        Group_Create_Message_Activity.hideProgress(task.activity, progress);
        task.activity.showToast(task.activity.getResources().getString(R.string.image_has_been_error_sended));
    }

    
    @Override
    public void onResponse(okhttp3.Call call, final okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            final JSONArray ar = new JSONArray(new JSONTokener(answer));
            // An empty array returns early: the progress bar stays visible and no toast is shown.
            if (ar.length() == 0) return;
            JSONObject r = ar.getJSONObject(0);
            // getString throws JSONException when the first object has no "result" key, and that
            // lands in the catch below with the same toast.
            if (r.getString("result").equals("1")) {
                task.activity.runOnUiThread(new ImageLoadedRunnable(LargePictureUploadCallback.this, progress, image));
            } else {
                task.activity.showToast(task.activity.getResources().getString(R.string.image_has_been_error_sended));
                Group_Create_Message_Activity.hideProgress(task.activity, progress);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            task.activity.showToast(task.activity.getResources().getString(R.string.image_has_been_error_sended));
            Group_Create_Message_Activity.hideProgress(task.activity, progress);
        } catch (JSONException ex) {
            ex.printStackTrace();
            task.activity.showToast(task.activity.getResources().getString(R.string.image_has_been_error_sended));
            Group_Create_Message_Activity.hideProgress(task.activity, progress);
        }
    }
}
