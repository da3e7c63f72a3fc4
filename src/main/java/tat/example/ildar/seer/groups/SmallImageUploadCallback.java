/*
 * Handles the server's reply to the small-image upload started by
 * Group_Change_Activity.SmallImageUploader. A JSON array whose first object has "result" "1"
 * starts the large-image upload through a new LargeImageUploader. Any other result, an HTTP error,
 * a network failure or unreadable JSON shows the upload error toast, posts a runnable to the UI
 * thread and clears the activity's isSaving flag.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class SmallImageUploadCallback implements okhttp3.Callback {

    /**
     * The uploader whose activity receives every toast, every posted runnable and every isSaving
     * reset.
     */
    public final Group_Change_Activity.SmallImageUploader holder;

    public SmallImageUploadCallback(Group_Change_Activity.SmallImageUploader holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
        holder.activity.runOnUiThread(new com.google.android.material.textfield.NoCommentsOrUploadFailedRunnable(2, this));
        holder.activity.isSaving = false;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A non-2xx status is turned into an IOException, so it takes the same error path as a
            // transport failure.
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            String res;
            if (response.body() != null) {
                res = response.body().string();
            } else {
                res = "";
            }
            JSONArray accountInfo = new JSONArray(new JSONTokener(res));
            // An empty array returns with no toast and leaves isSaving as it was.
            if (accountInfo.length() == 0) {
                return;
            }
            JSONObject jsonObj = accountInfo.getJSONObject(0);
            // A first object without "result" throws JSONException and lands in the JSON error
            // branch below.
            if (jsonObj.getString("result").equals("1")) {
                // the small image is stored, continue with the large one
                Group_Change_Activity.LargeImageUploader.uploadLargeImage(holder.activity.new LargeImageUploader());
            }
            else {
                holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
                holder.activity.runOnUiThread(new com.google.android.exoplayer2.drm.ImageRefusedRunnable(1, this));
                holder.activity.isSaving = false;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
            holder.activity.runOnUiThread(new androidx.emoji2.text.SmallImageFailedRunnable(4, this));
            holder.activity.isSaving = false;
        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.showToast(holder.activity.getResources().getString(R.string.image_has_been_error_sended));
            holder.activity.runOnUiThread(new com.google.firebase.messaging.ImageReplyUnreadRunnable(2, this));
            holder.activity.isSaving = false;
        }
    }
}
