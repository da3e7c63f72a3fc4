package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

// ---- Расширение Groups_List_Activity ----
public final class GroupsListCallback2 implements okhttp3.Callback {
    public final Groups_List_Activity.GroupsListState state;

    public GroupsListCallback2(Groups_List_Activity.GroupsListState state) {
        this.state = state;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Groups_List_Activity.GroupsListState state = this.state;
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                String responseData = response.body() != null ? response.body().string() : "";
                JSONArray jArr = new JSONArray(new JSONTokener(responseData));

                if (jArr.length() != 0) {
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject rec = jArr.getJSONObject(i);
                        Groups_List_Activity activity = state.activity;
                        String groupID = rec.getString("");
                        String text = rec.getString("");
                        int postID = rec.getInt("");
                        int inputCnt = jArr.length();

                        activity.runOnUiThread(new GroupsItemAddRunnable(activity, postID, 0, groupID, text, i, inputCnt));

                        String like = rec.getString("");
                        if (like.equals("0")) {
                            state.activity.hasMoreGroups = true;
                        }
                    }

                    Groups_List_Activity activity = state.activity;
                    if (activity.hasMoreGroups) {
                        activity.runOnUiThread(new androidx.appcompat.widget.ListPagingRunnable(5, activity));
                    }
                } else {
                    Groups_List_Activity activity = state.activity;
                    // Не найдено
                    String toastText = activity.getResources().getString(R.string.nothing_found_text);
                    activity.runOnUiThread(new ToastOrProfileRunnable(activity, toastText, 0));
                }

                state.activity.isLoading = false;
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        state.activity.runOnUiThread(new androidx.appcompat.widget.GroupsRefreshedRunnable(3, this));
    }
}
