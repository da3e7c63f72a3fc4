/*
 * Handles the reply to Main_Activity's server status request. From the first object of a
 * successful JSON array, it saves 0 or 1 under adsfrod based on p and may post UI work for p and
 * v. It also records the offset between local and server time, resets statusRetries and queues the
 * start-up dialogs if they have not run yet. onStatusChecked runs even when the array is empty. A
 * failed call, a non-2xx status or a parse error goes to onStatusRequestFailed instead.
 */
package tat.example.ildar.seer;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ServerStatusCallback implements okhttp3.Callback {

    public final Main_Activity.StatusFetcher fetcher;

    public ServerStatusCallback(final Main_Activity.StatusFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onFailure(final okhttp3.Call call,
                        final IOException throwable) {
        Main_Activity.onStatusRequestFailed(fetcher.activity);
        throwable.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, final okhttp3.Response response) {

        try {
            String responseText = "";

            if (response.isSuccessful()) {
                final okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    responseText = body.string();
                } else {
                    Main_Activity.onStatusRequestFailed(fetcher.activity);
                }
            } else {
                throw new IOException("Unexpected code " + response);
            }

            final JSONTokener tokenizer = new JSONTokener(responseText);
            final JSONArray jsonArray = new JSONArray(tokenizer);

            if (jsonArray.length() != 0) {
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                final int purchaseState = jsonObject.getInt("p");

                // A p of 0 also sets zeroStatusReceived; any other value saves 1 and posts an
                // AdsOffOrUploadRunnable built with this callback.
                if (purchaseState == 0) {
                    Log.d("llllll", "Получили 0");
                    fetcher.activity.zeroStatusReceived = true;
                    fetcher.activity.saveInt(0, "adsfrod");
                } else {
                    Log.d("llllll", "Получили 1");
                    Log.d("llllll", String.valueOf(jsonObject.getInt("p")));
                    fetcher.activity.saveInt(1, "adsfrod");
                    fetcher.activity.runOnUiThread(new androidx.lifecycle.AdsOffOrUploadRunnable(2, this));
                }

                final int version = jsonObject.getInt("v");

                // Only a v of 1 posts ActivityUiRunnable with option 2; any other value does
                // nothing.
                if (version == 1) {
                    fetcher.activity.runOnUiThread(new ActivityUiRunnable(fetcher.activity, 2));
                }

                // The result is discarded, but a missing nm still throws JSONException and skips
                // the remaining steps.
                jsonObject.getString("nm");
                // ns is treated as seconds: a local clock of 1,000,500 ms and an ns of 1000 give
                // an offset of 500 ms.
                fetcher.activity.serverTimeOffset = System.currentTimeMillis() -
                        (jsonObject.getLong("ns") * 1000L);
                fetcher.activity.statusRetries = 0;

                if (!fetcher.activity.startDialogsShown) {
                    fetcher.activity.runOnUiThread(new MainDialogRunnable(0, fetcher.activity));
                }
            }

            fetcher.activity.onStatusChecked();

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Main_Activity.onStatusRequestFailed(fetcher.activity);
        }
    }
}
