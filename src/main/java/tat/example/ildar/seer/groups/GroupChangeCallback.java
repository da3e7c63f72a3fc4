/*
 * Handles the server reply to a group change request sent by GroupUpdater. A JSON array whose
 * first object has result "1" starts the small image upload when imageChanged is set, and
 * otherwise posts GroupChangedRunnable to the UI thread. Transport failures, non-2xx codes and
 * other results post GroupSaveFailedRunnable and clear isSaving. Malformed JSON hides the progress
 * bar through HideProgressRunnable and clears isSaving.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class GroupChangeCallback implements okhttp3.Callback {

    public final Group_Change_Activity.GroupUpdater owner;

    public GroupChangeCallback(Group_Change_Activity.GroupUpdater owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new com.yandex.mobile.ads.impl.GroupSaveFailedRunnable(3, this));
        owner.activity.isSaving = false;
    }

    
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // A non-2xx code is turned into an IOException so that it follows the same failure
            // path as a transport error.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            JSONArray ar = new JSONArray(new JSONTokener(answer));
            // An empty array skips every branch, so isSaving keeps its value and no UI task is
            // posted.
            if (ar.length() != 0) {
                // A result other than "1" is a failed change, which shares the error path below.
                if (!ar.getJSONObject(0).getString("result").equals("1")) throw new IOException("Not changed: " + answer);
                Group_Change_Activity activity = owner.activity;
                // When the image changed, isSaving is not reset here; control passes to the upload
                // started through SmallImageUploader, and GroupChangedRunnable is not posted by
                // this callback.
                if (activity.imageChanged) {
                    Group_Change_Activity.SmallImageUploader.uploadSmallImage(activity.new SmallImageUploader());
                } else {
                    activity.runOnUiThread(new androidx.activity.GroupChangedRunnable(3, activity));
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            owner.activity.runOnUiThread(new com.yandex.mobile.ads.impl.GroupSaveFailedRunnable(3, this));
            owner.activity.isSaving = false;
        } catch (JSONException ex) {
            ex.printStackTrace();
            owner.activity.runOnUiThread(new HideProgressRunnable(this));
            owner.activity.isSaving = false;
        }
    }

}
