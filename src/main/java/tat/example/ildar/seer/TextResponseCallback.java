/*
 * Passes the raw body of a Main_Activity TextFetcher reply to the UI thread through
 * UiResultRunnable with option 1. A successful response without a body passes an empty string,
 * while a non-2xx status or a read failure shows a network toast.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class TextResponseCallback implements okhttp3.Callback {

    public final Main_Activity.TextFetcher fetcher;

    public TextResponseCallback(final Main_Activity.TextFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final void onFailure(final okhttp3.Call call,
                        final IOException throwable) {
        // Connection failures only print the trace and show no toast, unlike the failures handled
        // inside onResponse.
        throwable.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, final okhttp3.Response response) {

        try {
            String responseText = "";
            if (response.isSuccessful()) {
                final okhttp3.ResponseBody body = response.body();
                if (body != null) responseText = body.string();
            } else {
                throw new IOException("Unexpected code " + response);
            }

            final String text = responseText;
            fetcher.activity.runOnUiThread(new UiResultRunnable(this, 1, text));
        } catch (IOException e) {
            e.printStackTrace();
            fetcher.activity.showToast(fetcher.activity.getResources().getString(R.string.toast_not_network));
        }
    }
}
