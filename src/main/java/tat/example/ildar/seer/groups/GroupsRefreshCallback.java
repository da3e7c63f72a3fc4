/*
 * Handles the server's answer to the list refresh started by Groups_List_Activity.refreshGroups,
 * on OkHttp's worker thread. A non-empty JSON array is walked record by record. Each record is
 * posted to the UI thread as a row to add, and a record whose end flag reads "0" marks that more
 * groups exist. An empty array posts a nothing-found message instead.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupsRefreshCallback implements okhttp3.Callback {
    /**
     * Holds the activity whose flags and UI thread this callback uses.
     */
    public final Groups_List_Activity.GroupsRefreshHandler state;

    public GroupsRefreshCallback(Groups_List_Activity.GroupsRefreshHandler state) {
        this.state = state;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // A network failure is only logged, and nothing is posted to the UI thread.
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    // A non-2xx answer jumps to the IOException catch below, which skips the
                    // records and the isLoading reset.
                    throw new IOException("Unexpected code " + response);
                }

                // A missing body counts as an empty string.
                String responseData = response.body() != null ? response.body().string() : "";
                JSONArray jArr = new JSONArray(new JSONTokener(responseData));

                if (jArr.length() != 0) {
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject rec = jArr.getJSONObject(i);
                        Groups_List_Activity activity = state.activity;
                        String groupId = rec.getString("");
                        String groupName = rec.getString("");
                        int userCount = rec.getInt("");
                        int total = jArr.length();

                        // Views may only change on the UI thread, so each row is handed over with
                        // its index and the total count.
                        activity.runOnUiThread(new GroupsItemAddRunnable(activity, userCount, 0, groupId, groupName, i, total));

                        String allSectionsAreOver = rec.getString("");
                        if (allSectionsAreOver.equals("0")) {
                            state.activity.hasMoreGroups = true;
                        }
                    }

                    Groups_List_Activity activity = state.activity;
                    // Checked once after the loop, so the paging step is posted at most once per
                    // answer.
                    if (activity.hasMoreGroups) {
                        activity.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(5, activity));
                    }
                } else {
                    Groups_List_Activity activity = state.activity;
                    // Не найдено
                    String toastText = activity.getResources().getString(R.string.nothing_found_text);
                    activity.runOnUiThread(new ToastOrProfileRunnable(activity, toastText, 0));
                }

                // Reached only when parsing finished; either exception skips this line.
                state.activity.isLoading = false;
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        // Posted after both catch blocks, so it runs whether or not the records were read.
        state.activity.runOnUiThread(new androidx.appcompat.widget.GroupsRefreshedRunnable(3, this));
    }
}
