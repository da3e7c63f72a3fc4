/*
 * Handles the server reply to a user report sent from BlockUserClickListener. A successful
 * response whose body parses as a non-empty JSON array posts a toast with the report-sent text to
 * the UI thread. Every failure is only logged, whether it is a network error, a response with
 * isSuccessful() false or malformed JSON, so the user sees nothing in those cases.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ReportCallback implements okhttp3.Callback {
    public final Other_Profile_Activity.ReportHandler handler;

    public ReportCallback(Other_Profile_Activity.ReportHandler reportHandler) {
        this.handler = reportHandler;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        Other_Profile_Activity.ReportHandler reportHandler = this.handler;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() != 0) {
                Other_Profile_Activity activity = reportHandler.outer;
                String string = activity.getResources().getString(R.string.toast_report_sended);
                // The toast goes through runOnUiThread because this callback runs on an OkHttp
                // background thread.
                activity.runOnUiThread(new com.google.android.exoplayer2.audio.ProfileToastRunnable(activity, 2, string));
                // userName is cleared only after a non-empty reply. An empty array leaves it as it
                // was.
                reportHandler.outer.userName = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
