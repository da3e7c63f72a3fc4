/*
 * OkHttp callback for the request made through Main_Activity.SetSpeed. Failures are only logged.
 * Any response, whatever its status, starts a new Loader at the activity's latitude and longitude
 * unless the activity is paused or closing.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class SetSpeedCallback implements okhttp3.Callback {

    public final Main_Activity.SetSpeed handler;

    public SetSpeedCallback(Main_Activity.SetSpeed handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Main_Activity activity = handler.outer;
        if (!activity.isPaused && !activity.isClosing) {
            Main_Activity.Loader task = activity.new Loader();
            Main_Activity.Loader.load(task, activity.latitude, activity.longitude);
        }
    }
}
