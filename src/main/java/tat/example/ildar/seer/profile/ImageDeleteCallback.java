/*
 * Handles the reply to the profile-image delete request. A network failure is only printed, while
 * any response, whatever its status code, posts a runnable built with this callback to the UI
 * thread. The response body is not read.
 */
package tat.example.ildar.seer.profile;

import com.yandex.div.core.view2.EmptyAvatarRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ImageDeleteCallback implements Callback {
    public final My_Profile_Activity.DeleteImageProfile deleteImage;

    public ImageDeleteCallback(My_Profile_Activity.DeleteImageProfile deleteImageProfile) {
        this.deleteImage = deleteImageProfile;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.deleteImage.outer.runOnUiThread(new EmptyAvatarRunnable(5, this));
    }
}
