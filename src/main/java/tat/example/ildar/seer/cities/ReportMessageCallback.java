/*
 * Handles the reply to a message report for City_Messages_List_Activity: a successful status with
 * a non-empty JSON array shows the report toast on the UI thread. Non-success statuses, empty
 * arrays and parse errors show nothing; failures are only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/** A non-empty answer to a message report says it was received. */
public final class ReportMessageCallback implements Callback {
    public final City_Messages_List_Activity.ReportMessageTask owner;

    public ReportMessageCallback(City_Messages_List_Activity.ReportMessageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        City_Messages_List_Activity activity = owner.activity;
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            // An empty body becomes an empty string, which fails JSON parsing and ends in the log.
            JSONArray responseArray = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (responseArray.length() != 0) {
                // This callback runs off the UI thread, so the toast is posted with runOnUiThread.
                activity.runOnUiThread(() -> activity.showToast(activity.getResources().getString(R.string.toast_report_message_sended_text)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
