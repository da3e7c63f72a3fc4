/*
 * Handles the reply to a comment report. A 2xx response whose body parses as a non-empty JSON
 * array makes the comments activity show the report-sent text through showError. Network failures,
 * non-2xx statuses and unparsable bodies are only logged, so the user sees nothing.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/** Reply to a comment report: a non-empty JSON array means the report was taken. */
public final class ReportCommentCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentReportHolder owner;

    public ReportCommentCallback(Group_Comments_List_Activity.CommentReportHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody body = response.body();
            JSONArray jsonResponse = new JSONArray(new JSONTokener(body != null ? body.string() : ""));
            // Only the array's length is checked; its elements are never read, and an empty array
            // ends silently.
            if (jsonResponse.length() != 0) {
                Group_Comments_List_Activity activity = owner.outer;
                activity.showError(activity.getResources().getString(R.string.toast_report_sended));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }
}
