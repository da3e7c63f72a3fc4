/*
 * Fills a group header view with follower avatars and names from the server's JSON reply. Each
 * array element is passed, with its index h, to Group_Messages_List_Activity.setFollowerInfo along
 * with its "ava" and "name" strings. However parsing ends, a ProgressDoneRunnable with code 2 is
 * then posted to the owner's UI thread. A network failure only logs and posts nothing.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MemberInfoCallback implements Callback {
    public final Group_Messages_List_Activity.FollowersLoader activityHolder;
    public final Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder viewItem;

    public MemberInfoCallback(Group_Messages_List_Activity.FollowersLoader activityHolder, Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder viewItem) {
        this.activityHolder = activityHolder;
        this.viewItem = viewItem;
    }

    @Override
    public final void onFailure(Call call, IOException e1) {
        e1.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String responseData = "";
        try {
            // A non-success status is thrown into the IOException handler, which only logs, then
            // the progress runnable is still posted.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    responseData = body.string();
                }
                JSONArray jsonArr = new JSONArray(new JSONTokener(responseData));
                if (jsonArr.length() != 0) {
                    // The index h selects the header slot, so the reply order decides which
                    // follower fills which slot.
                    for (int h = 0; h < jsonArr.length(); h++) {
                        JSONObject jsonObj = jsonArr.getJSONObject(h);
                        // An element missing "ava" or "name" throws JSONException and stops the
                        // loop, leaving earlier slots filled and later ones untouched.
                        Group_Messages_List_Activity.setFollowerInfo(activityHolder.owner, viewItem, h, jsonObj.getString("ava"), jsonObj.getString("name"));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits after the try, so it is posted on success, on a bad status and on bad JSON alike.
        activityHolder.owner.runOnUiThread(new androidx.activity.ProgressDoneRunnable(2, this));
    }
}
