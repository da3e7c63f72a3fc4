/*
 * Receives the result of the marker list request made through Main_Activity.Loader. On success the
 * body text goes to MarkersJsonParser on the UI thread; any failure clears markersLoading and
 * shows the network toast.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class LoadMarkersCallback implements okhttp3.Callback {
    public final Main_Activity.Loader owner;

    public LoadMarkersCallback(Main_Activity.Loader owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Like a non-success code: markersLoading is reset so that a later load can start, and
        // the network toast is shown.
        e.printStackTrace();
        owner.activity.markersLoading = false;
        owner.activity.showToast(owner.activity.getResources().getString(R.string.toast_not_network));
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            // Any non-2xx code is thrown as IOException so the catch below handles it the same way
            // as onFailure.
            if (response.isSuccessful()) {
                // A null body becomes an empty string, which JSONArray rejects, so the parser's
                // own error path reports it.
                String markersJson = response.body() != null ? response.body().string() : "";
                owner.activity.runOnUiThread(new MarkersJsonParser(this, markersJson));
            } else throw new IOException("Unexpected code " + response);
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.markersLoading = false;
            owner.activity.showToast(
                    owner.activity.getResources().getString(R.string.toast_not_network));
        }
    }
}
