/*
 * Handles the server reply for a single group message: it reads the first element of a JSON array,
 * copies its fields onto the comments activity reached through the loader's outer reference, and
 * hands the UI work to runnables posted with runOnUiThread. Parsing runs on OkHttp's callback
 * thread, so the activity's fields are written there and only the posted runnables touch views. An
 * empty array shows a not-found message instead. A final runnable is posted after the normal path
 * and after a caught IO or JSON error.
 */
package tat.example.ildar.seer.groups;

import android.util.Log;

import com.yandex.mobile.ads.impl.ProgressOrCloseRunnable;
import com.yandex.mobile.ads.impl.GroupSavedOrPostLoadedRunnable;
import com.yandex.mobile.ads.impl.GroupDeletedOrPostLoadedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class GroupMessageLoadCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.MessageLoader holder;

    public GroupMessageLoadCallback(Group_Comments_List_Activity.MessageLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Group_Comments_List_Activity.MessageLoader loader = holder;
        try {
            String body = "";
            // A non-2xx status is turned into an IOException so it lands in the same catch as
            // transport errors, which skips parsing but still reaches the final runnable.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                okhttp3.ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    body = responseBody.string();
                }
                // With no body the text stays empty, and parsing an empty string throws
                // JSONException, so a missing body is handled like malformed JSON.
                JSONArray jsonArray = new JSONArray(new JSONTokener(body));
                if (jsonArray.length() == 0) {
                    loader.outer.showError(loader.outer.getResources().getString(R.string.message_dont_find));
                    loader.outer.runOnUiThread(new ProgressOrCloseRunnable(5,
                            loader.outer));
                } else {
                    JSONObject messageJson;
                    // Only the first array element is read; any further elements are ignored.
                    messageJson = jsonArray.getJSONObject(0);
                    Group_Comments_List_Activity outer = loader.outer;
                    // Each getter throws JSONException on a missing key, so a partial record
                    // leaves the earlier fields already overwritten and skips the post-load
                    // runnable below.
                    outer.messageTextValue = messageJson.getString("ms");
                    outer.theme = messageJson.getInt("mt");
                    outer.serverTime = messageJson.getLong("ns");
                    outer.messageTime = messageJson.getLong("dt");
                    outer.userId = messageJson.getString("uid");
                    outer.authorName = messageJson.getString("nm");
                    outer.likeCount = messageJson.getInt("lc");
                    outer.repostCount = messageJson.getInt("rc");
                    outer.imageStatus = messageJson.getInt("is");
                    outer.imageCount = messageJson.getInt("ic");
                    outer.groupId = messageJson.getString("gi");
                    outer.adminUserId = messageJson.getString("aui");
                    outer.mediaServer = messageJson.getString("srv");
                    outer.authorType = messageJson.getString("ams");
                    outer.groupName = messageJson.getString("gn");
                    outer.onlineStatus = messageJson.getString("uo");
                    outer.blurStatus = messageJson.getString("bs");
                    outer.userBadgeState = messageJson.getInt("ubs");
                    outer.videoStatus = messageJson.getString("vs");
                    loader.outer.runOnUiThread(new GroupDeletedOrPostLoadedRunnable(4,
                            loader.outer));
                    Log.d("uuu67", loader.outer.mediaServer);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        loader.outer.runOnUiThread(new GroupSavedOrPostLoadedRunnable(4, this));
    }
}
