package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.ProgressOrCloseRunnable;
import com.yandex.mobile.ads.impl.GroupSavedOrPostLoadedRunnable;
import com.yandex.mobile.ads.impl.ChangeLargeImageFailedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Reply to the large image upload. Every failure path shows the error toast, posts a UI task and
 * sets isSaving to false.
 */
public final class GroupSaveCallback implements okhttp3.Callback {

    public final Group_Change_Activity.LargeImageUploader owner;

    public GroupSaveCallback(Group_Change_Activity.LargeImageUploader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        owner.activity.showToast(owner.activity.getResources().getString(R.string.image_has_been_error_sended));
        owner.activity.runOnUiThread(new ProgressOrCloseRunnable(4, this));
        // isSaving is reset on each failure path, and any new failure path should reset it too.
        owner.activity.isSaving = false;
    }

    
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            final JSONArray ar = new JSONArray(new JSONTokener(answer));
            // An empty reply returns with isSaving left unchanged.
            if (ar.length() == 0) return;
            if (ar.getJSONObject(0).getString("result").equals("1")) {
                // The success branch posts its UI task and does not reset isSaving here.
                owner.activity.runOnUiThread(new GroupSavedOrPostLoadedRunnable(3, this));
                return;
            } else {
                owner.activity.showToast(owner.activity.getResources().getString(R.string.image_has_been_error_sended));
                owner.activity.runOnUiThread(new com.yandex.div.core.view2.errors.LargeImageRefusedRunnable(2, this));
                owner.activity.isSaving = false;
                return;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            owner.activity.showToast(owner.activity.getResources().getString(R.string.image_has_been_error_sended));
            owner.activity.runOnUiThread(new ChangeLargeImageFailedRunnable(2, this));
            owner.activity.isSaving = false;
        } catch (JSONException ex) {
            ex.printStackTrace();
            owner.activity.showToast(owner.activity.getResources().getString(R.string.image_has_been_error_sended));
            owner.activity.runOnUiThread(new androidx.core.app.UnlikeOrProgressRunnable(2, this));
            owner.activity.isSaving = false;
        }
    }

}
