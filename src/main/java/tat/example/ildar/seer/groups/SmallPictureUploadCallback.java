/*
 * Handles the reply to the small-picture upload of a composer attachment. A transport failure,
 * non-2xx code, malformed JSON or a result other than "1" hides the attachment's progress bar and
 * shows the image-send error toast, and the large upload is never sent. The fields carry the
 * activity, image url, list position and views forward, so that the second step can be built from
 * this callback alone.
 */
package tat.example.ildar.seer.groups;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * First step of a two-step upload. A "1" result starts the LargePictureUploader with the same url,
 * position, progress bar and image.
 */
public final class SmallPictureUploadCallback implements okhttp3.Callback {

    /**
     * request supplies the activity that owns the views and creates the LargePictureUploader for
     * the second step.
     */
    public final Group_Create_Message_Activity.SmallPictureUploader request;
    public final ImageView image;
    public final ProgressBar progress;
    public final int position;
    public final String url;

    public SmallPictureUploadCallback(Group_Create_Message_Activity.SmallPictureUploader request, ProgressBar progress, String url, int position, ImageView image) {
        super();
        this.request = request;
        this.image = image;
        this.progress = progress;
        this.position = position;
        this.url = url;
    }

    
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Create_Message_Activity.hideProgress(request.activity, progress);
        request.activity.showToast(request.activity.getResources().getString(R.string.image_has_been_error_sended));
    }

    
    @Override
    public void onResponse(okhttp3.Call call, final okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                // A non-2xx code is rethrown as an IOException so that it shares the catch below
                // with read errors.
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            final JSONArray ar = new JSONArray(new JSONTokener(answer));
            // An empty array returns with the progress bar still showing, no toast and no second
            // upload.
            if (ar.length() == 0) return;
            if (ar.getJSONObject(0).getString("result").equals("1")) {
                // A new LargePictureUploader inner instance is made from the activity for each
                // reply. The progress bar is not hidden on this path; LargePictureUploadCallback
                // hides it when the second reply arrives or fails.
                Group_Create_Message_Activity.LargePictureUploader.upload(request.activity.new LargePictureUploader(), url, position, progress, image);
            } else {
                Group_Create_Message_Activity.hideProgress(request.activity, progress);
                request.activity.showToast(request.activity.getResources().getString(R.string.image_has_been_error_sended));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Group_Create_Message_Activity.hideProgress(request.activity, progress);
            request.activity.showToast(request.activity.getResources().getString(R.string.image_has_been_error_sended));
        } catch (JSONException ex) {
            ex.printStackTrace();
            Group_Create_Message_Activity.hideProgress(request.activity, progress);
            request.activity.showToast(request.activity.getResources().getString(R.string.image_has_been_error_sended));
        }
    }

}
