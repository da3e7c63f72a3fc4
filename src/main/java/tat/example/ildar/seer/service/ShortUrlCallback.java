/*
 * OkHttp callback for the short-URL request. On success it parses the body as a JSON array, takes
 * "short_url" from its first element, and starts a new thread running ShareLinkRunnable with the
 * generator and that URL. A network failure, a non-2xx status, or malformed JSON instead hides the
 * progress bar and shows the no-network toast. OkHttp runs these methods off the UI thread, so
 * every view change goes through runOnUiThread.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.components.ShareLinkRunnable;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ShortUrlCallback implements Callback {

    public final ProgressBar progressBar;
    public final Activity activity;
    public final ShortUrlGenerator.ClientHolder holder;


    public ShortUrlCallback(ShortUrlGenerator.ClientHolder holder, Activity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        ShortUrlGenerator.showToast(holder.generator, activity, activity.getResources().getString(R.string.toast_not_network));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                // Throwing routes a bad status into the same catch as parse errors, giving one
                // failure path.
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            // A missing body becomes "", which the JSONArray constructor rejects, so it also ends
            // in the catch.
            String myResponse = body != null ? body.string() : "";
            JSONArray array = new JSONArray(new JSONTokener(myResponse));
            // An empty array neither shares nor shows a toast, and the progress bar is left as it
            // is.
            if (array.length() != 0) {
                String str = array.getJSONObject(0).getString("short_url");
                new Thread(new ShareLinkRunnable(holder.generator, 2, str)).start();
            }
        } catch (JSONException | IOException e1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    progressBar.setVisibility(View.GONE);
                }
            });
            ShortUrlGenerator.showToast(holder.generator, activity, activity.getResources().getString(R.string.toast_not_network));
            e1.printStackTrace();
        }
    }

}
