/*
 * Fills the group edit screen from the server's reply. Each object of the JSON array sets the
 * activity's groupName, groupSnippet, groupCategory, smallImageName and largeImageName, then posts
 * GroupFormRunnable to the UI thread. HideProgressRunnable is posted after every response.
 * onFailure only prints, so a network failure posts nothing.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.GroupFormRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupEditInfoCallback implements okhttp3.Callback {

    public final Group_Change_Activity.GroupInfoLoader holder;

    public GroupEditInfoCallback(Group_Change_Activity.GroupInfoLoader holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            // With no body the text stays empty, and parsing an empty string throws JSONException,
            // so the fields keep their old values.
            String res;
            if (response.body() != null) {
                res = response.body().string();
            } else {
                res = "";
            }
            JSONArray messages = new JSONArray(new JSONTokener(res));
            // With several objects the last one's values remain, and the form runnable is posted
            // once per object; an empty array posts none.
            for (int i = 0; i < messages.length(); i++) {
                JSONObject jsonObject = messages.getJSONObject(i);
                jsonObject.getString("");
                // A missing key throws JSONException, which leaves this object's earlier fields
                // already set and skips its runnable.
                holder.activity.groupName = jsonObject.getString("");
                jsonObject.getString("");
                holder.activity.groupSnippet = jsonObject.getString("");
                jsonObject.getString("");
                holder.activity.groupCategory = jsonObject.getString("");
                jsonObject.getString("");
                holder.activity.smallImageName = jsonObject.getString("");
                holder.activity.largeImageName = jsonObject.getString("");
                holder.activity.runOnUiThread(new GroupFormRunnable(2, holder.activity));
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // runs after every response, also an empty or failed one
        holder.activity.runOnUiThread(new ru.technoscore_rs.sdk.HideProgressRunnable(2, this));
    }
}
