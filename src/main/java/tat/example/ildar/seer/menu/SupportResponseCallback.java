/*
 * OkHttp callback for the support details request. A successful body is read as a string and
 * posted to the activity's UI thread through a runnable, because OkHttp delivers enqueued
 * callbacks on a background thread. Failures and unsuccessful codes are only printed.
 */
package tat.example.ildar.seer.menu;

import com.yandex.mobile.ads.impl.SupportHistoryRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SupportResponseCallback implements Callback {
    public final Support_Activity.SupportDetailsRequest owner;

    public SupportResponseCallback(Support_Activity.SupportDetailsRequest detailsRequest) {
        this.owner = detailsRequest;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String str = "";
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // A missing body yields an empty message rather than null.
                    str = body.string();
                }
                final String message = str;
                // The activity is reached through the details request's outer reference; the
                // runnable receives this callback and the message.
                this.owner.outer.runOnUiThread(new SupportHistoryRunnable(this, 1, message));
                return;
            }
            throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
