/*
 * Handles the reply to the profile's large-image upload. A JSON array whose first object has
 * "result" "1" posts a runnable to the UI thread and then calls runAfterDelay on the activity. Any
 * other result, a non-2xx status, a transport failure or unreadable JSON runs the same error
 * steps. Those steps show a toast unless the activity's imageCached flag is set, then reset
 * imageCached to false and close the progress dialog through closeProgressDialog.
 */
package tat.example.ildar.seer.profile;

import androidx.lifecycle.AdsOffOrUploadRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class LargeImageUploadCallback implements Callback {
    public final My_Profile_Activity.UploadLargeImage upload;

    public LargeImageUploadCallback(My_Profile_Activity.UploadLargeImage uploadLargeImage) {
        this.upload = uploadLargeImage;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        My_Profile_Activity profileActivity = upload.outer;
        // imageCached is read before it is cleared below, so a set flag suppresses exactly one
        // error toast.
        if (!profileActivity.imageCached) {
            profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
        }
        upload.outer.imageCached = false;
        My_Profile_Activity.closeProgressDialog(upload.outer, upload.dialog);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String message = body != null ? body.string() : "";
                JSONArray array = new JSONArray(new JSONTokener(message));
                // An empty array skips both branches and returns, leaving the progress dialog open
                // and imageCached unchanged.
                if (array.length() != 0) {
                    if (array.getJSONObject(0).getString("result").equals("1")) {
                        upload.outer.runOnUiThread(new AdsOffOrUploadRunnable(5, this));
                        // runAfterDelay is called directly from this network thread, not from
                        // inside the posted runnable.
                        My_Profile_Activity.runAfterDelay(upload.outer);
                    } else {
                        My_Profile_Activity profileActivity = upload.outer;
                        if (!profileActivity.imageCached) {
                            profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
                        }
                        upload.outer.imageCached = false;
                        My_Profile_Activity.closeProgressDialog(upload.outer, upload.dialog);
                    }
                }
                return;
            }
            // Reached only for a non-2xx status, which is turned into the IOException branch
            // below.
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
            My_Profile_Activity profileActivity = upload.outer;
            if (!profileActivity.imageCached) {
                profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
            }
            upload.outer.imageCached = false;
            My_Profile_Activity.closeProgressDialog(upload.outer, upload.dialog);
        } catch (JSONException e2) {
            e2.printStackTrace();
            My_Profile_Activity profileActivity = upload.outer;
            if (!profileActivity.imageCached) {
                profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
            }
            upload.outer.imageCached = false;
            My_Profile_Activity.closeProgressDialog(upload.outer, upload.dialog);
        }
    }
}
