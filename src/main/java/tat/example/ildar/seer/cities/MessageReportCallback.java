/*
 * Handles the reply to a message report for City_Comments_List_Activity. A successful status with
 * a non-empty JSON array shows the report toast and clears pendingReportText. Failures are only
 * logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// Callback for a report request from the comments list
public final class MessageReportCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.MessageReportHolder reportHolder;

    public MessageReportCallback(City_Comments_List_Activity.MessageReportHolder reportHolder) {
        this.reportHolder = reportHolder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Comments_List_Activity.MessageReportHolder holder = reportHolder;
        try {
            // The inner handler catches IOException, including the one thrown for a non-success
            // status. The outer handler catches JSON parse errors; both only log.
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);
                String text;
                okhttp3.ResponseBody body = response.body();
                if (body != null) {text = body.string();} else {text = "";}
                // An empty array shows no toast and keeps the pending text.
                if (new JSONArray(new JSONTokener(text)).length() != 0) {
                    holder.activity.showToast(holder.activity.getResources().getString(R.string.toast_report_message_sended_text));
                    // The text is cleared only after a confirmed report, so it survives every
                    // failure path.
                    holder.activity.pendingReportText = "";
                }
            }
            catch (IOException e) {e.printStackTrace();}
        }
        catch (JSONException e) {e.printStackTrace();}
    }
}
