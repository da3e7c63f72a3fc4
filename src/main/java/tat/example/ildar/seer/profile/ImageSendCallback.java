/*
 * Handles the server reply to the small-image upload started by
 * My_Profile_Activity.UploadSmallImage. A reply whose first element has result "1" starts the
 * large-image upload through UploadLargeImage. Any other result runs the same error step, and so
 * do a network failure, a response with isSuccessful() false and a body that does not parse. The
 * error step shows the send-error toast unless activity.imageCached is true, then sets imageCached
 * to false. The four copies of that step must be kept alike when one of them changes.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageSendCallback implements okhttp3.Callback {
    public final My_Profile_Activity.UploadSmallImage upload;

    public ImageSendCallback(My_Profile_Activity.UploadSmallImage upload) {
        this.upload = upload;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
        // The toast is held back while imageCached is true, but the flag is reset either way, so a
        // second failure in a row does show the toast.
        My_Profile_Activity activity = upload.outer;
        if (!activity.imageCached) {
            activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
        }
        upload.outer.imageCached = false;
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        // Stays empty when body() is null, and an empty string makes the JSONArray constructor throw
        // JSONException, which leads to the failure path.
        String str = "";
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    str = body.string();
                }
                JSONArray jSONArray = new JSONArray(new JSONTokener(str));
                // An empty array skips both branches, so the large upload does not start and
                // imageCached is not reset.
                if (jSONArray.length() != 0) {
                    // getString throws JSONException when the first object has no "result" key,
                    // which leads to the error step below. For example, [{"result":"1"}] starts
                    // the large upload, while [{"result":"0"}] takes the error step.
                    if (jSONArray.getJSONObject(0).getString("result").equals("1")) {
                        // A new UploadLargeImage is created on the same outer activity for the
                        // second stage.
                        My_Profile_Activity.UploadLargeImage.upload(upload.outer.new UploadLargeImage());
                    } else {
                        My_Profile_Activity activity = upload.outer;
                        if (!activity.imageCached) {
                            activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
                        }
                        upload.outer.imageCached = false;
                    }
                }
            } else {
                // Thrown so that a response with isSuccessful() false takes the same handler as other
                // IOExceptions.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            My_Profile_Activity activity = upload.outer;
            if (!activity.imageCached) {
                activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
            }
            upload.outer.imageCached = false;
        } catch (JSONException e) {
            e.printStackTrace();
            My_Profile_Activity activity = upload.outer;
            if (!activity.imageCached) {
                activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
            }
            upload.outer.imageCached = false;
        }
    }
}
