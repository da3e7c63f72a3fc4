/*
 * Handles the reply to a name change. On a 2xx status the body text goes to a
 * ToastOrProfileRunnable posted to the UI thread, and the activity's userName is cleared; a
 * transport failure or an HTTP error is only printed.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.groups.ToastOrProfileRunnable;

public final class NameChangeCallback implements Callback {
    public final My_Profile_Activity.ChangeName changeName;

    public NameChangeCallback(My_Profile_Activity.ChangeName changeName) {
        this.changeName = changeName;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // The body is read here, on the OkHttp thread, because string() blocks and the
                // body can be consumed only once.
                final String message = body != null ? body.string() : "";
                changeName.outer.runOnUiThread(new ToastOrProfileRunnable(this, message, 1));
                changeName.outer.userName = "";
                return;
            }
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
