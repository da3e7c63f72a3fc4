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

/** A non-empty answer to a group report says it was received. */
public final class ReportGroupCallback implements Callback {
    public final Group_Messages_List_Activity.ReportGroupTask task;

    public ReportGroupCallback(Group_Messages_List_Activity.ReportGroupTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Group_Messages_List_Activity activity = task.activity;
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            JSONArray answer = new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : ""));
            if (answer.length() != 0) {
                activity.showToast(activity.getResources().getString(R.string.toast_report_group_sended_text));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> activity.loadingView.setVisibility(View.GONE));
    }
}
