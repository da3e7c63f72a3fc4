/*
 * Handles the reply to profile creation. On a 2xx status it clears the activity's userName and
 * posts a SettingsAndProfileRunnable for that activity to the UI thread. A transport failure or an
 * HTTP error is only printed, and nothing else changes.
 */
package tat.example.ildar.seer.profile;

import com.yandex.mobile.ads.impl.SettingsAndProfileRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ProfileCreateCallback implements Callback {
    public final My_Profile_Activity.CreateProfile createProfile;

    public ProfileCreateCallback(My_Profile_Activity.CreateProfile createProfile) {
        this.createProfile = createProfile;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                My_Profile_Activity profileActivity = this.createProfile.outer;
                // The runnable is posted only after userName is cleared, and the response body is
                // not read.
                profileActivity.userName = "";
                profileActivity.runOnUiThread(new SettingsAndProfileRunnable(4, profileActivity));
                return;
            }
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
