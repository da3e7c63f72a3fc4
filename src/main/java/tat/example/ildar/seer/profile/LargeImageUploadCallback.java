package tat.example.ildar.seer.profile;

import androidx.lifecycle.w;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ImageUploadCallback implements Callback {
    public final My_Profile_Activity.UploadLargeImage activity;

    public ImageUploadCallback(My_Profile_Activity.UploadLargeImage uploadLargeImage) {
        this.activity = uploadLargeImage;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        My_Profile_Activity profileActivity = this.activity.outer;
        if (!profileActivity.imageCached) {
            profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
        }
        My_Profile_Activity.UploadLargeImage uploadLargeImage = this.activity;
        uploadLargeImage.outer.imageCached = false;
        My_Profile_Activity.closeProgressDialog(uploadLargeImage.outer, this.activity.dialog);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        My_Profile_Activity.UploadLargeImage uploadLargeImage = this.activity;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String message = body != null ? body.string() : "";
                JSONArray array = new JSONArray(new JSONTokener(message));
                if (array.length() != 0) {
                    if (array.getJSONObject(0).getString("result").equals("1")) {
                        uploadLargeImage.outer.runOnUiThread(new w(5, this));
                        My_Profile_Activity.runAfterDelay(this.activity.outer);
                    } else {
                        My_Profile_Activity profileActivity = this.activity.outer;
                        if (!profileActivity.imageCached) {
                            profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
                        }
                        My_Profile_Activity.UploadLargeImage failedUpload = this.activity;
                        failedUpload.outer.imageCached = false;
                        My_Profile_Activity.closeProgressDialog(failedUpload.outer, this.activity.dialog);
                    }
                }
                return;
            }
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
            My_Profile_Activity profileActivity = this.activity.outer;
            if (!profileActivity.imageCached) {
                profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
            }
            My_Profile_Activity.UploadLargeImage failedUpload = this.activity;
            failedUpload.outer.imageCached = false;
            My_Profile_Activity.closeProgressDialog(failedUpload.outer, this.activity.dialog);
        } catch (JSONException e2) {
            e2.printStackTrace();
            My_Profile_Activity profileActivity = this.activity.outer;
            if (!profileActivity.imageCached) {
                profileActivity.showToast(profileActivity.getResources().getString(R.string.image_has_been_error_sended));
            }
            My_Profile_Activity.UploadLargeImage failedUpload = this.activity;
            failedUpload.outer.imageCached = false;
            My_Profile_Activity.closeProgressDialog(failedUpload.outer, this.activity.dialog);
        }
    }
}
