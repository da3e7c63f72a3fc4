/*
 * Shows a report-received toast on the messages activity when the server answers a report with a
 * non-empty JSON array. It then hides the loading view once a response arrives. Subclasses choose
 * the string resource through the package-private constructor, so one response path serves both
 * post and group reports.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tat.example.ildar.seer.R;

/** A non-empty answer to a post report (or, through ReportGroupCallback, a group report) says it was received. */
public class ReportMessageCallback implements Callback {
    public final Group_Messages_List_Activity activity;
    /**
     * String resource id for the toast shown on a non-empty answer.
     */
    public final int sentText;

    public ReportMessageCallback(Group_Messages_List_Activity.MessageReportTask task) {
        this(task.activity, R.string.toast_report_message_sended_text);
    }

    /**
     * Package-private, so only classes in this package, such as ReportGroupCallback, can pass a
     * different message.
     */
    ReportMessageCallback(Group_Messages_List_Activity activity, int sentText) {
        this.activity = activity;
        this.sentText = sentText;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            JSONArray answer = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (answer.length() != 0) {
                activity.showToast(activity.getResources().getString(sentText));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try, so the loading view is hidden on success, on empty answers and on
        // caught errors alike.
        activity.runOnUiThread(() -> activity.loadingView.setVisibility(View.GONE));
    }
}
