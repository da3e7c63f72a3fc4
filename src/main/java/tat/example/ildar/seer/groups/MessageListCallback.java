/*
 * Handles one page of group messages from the server. A non-empty JSON array updates the owner's
 * paging counters, then posts one MessageInsertTask per element to the UI thread. Each task
 * carries the fields read from that element's short keys, plus its index and the page size. An
 * empty array clears canLoadMore. Every outcome, including network failure, bad status and bad
 * JSON, ends by posting a WallPageEndRunnable with code 4 to the UI thread.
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

public final class MessageListCallback implements Callback {
    public final Group_Messages_List_Activity.MessagesLoader activity;

    public MessageListCallback(Group_Messages_List_Activity.MessagesLoader activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e1) {
        e1.printStackTrace();
        // Failure still posts the page-end runnable, so the screen sees the same end step as on
        // success.
        this.activity.owner.runOnUiThread(new com.google.firebase.messaging.WallPageEndRunnable(4, this));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String responseData = "";
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    responseData = body.string();
                }
                JSONArray jsonArr = new JSONArray(new JSONTokener(responseData));
                if (jsonArr.length() != 0) {
                    Group_Messages_List_Activity activity = this.activity.owner;
                    // lastLoadedCount is this page's size, and loadedCount is the running total
                    // over all pages.
                    activity.lastLoadedCount = jsonArr.length();
                    activity.loadedCount = activity.loadedCount + jsonArr.length();
                    // Example: two pages of 20 give loadedCount 40, which is above 30, so
                    // loadMorePosition becomes 20; a single page of 20 leaves loadMorePosition
                    // unchanged.
                    if (activity.loadedCount > 30) {
                        activity.loadMorePosition = activity.loadedCount - 20;
                    }
                    for (int g = 0; g < jsonArr.length(); g++) {
                        // A missing or mistyped key throws JSONException and abandons the rest of
                        // the page, but the counters and the tasks posted for earlier elements
                        // stay.
                        final JSONObject obj = jsonArr.getJSONObject(g);
                        // remainingCount is overwritten for each element, so after the loop it
                        // holds the last element's "rm".
                        activity.remainingCount = obj.getInt("rm");
                        final int pageSize = jsonArr.length();
                        final String messageText = obj.getString("ms");
                        final int theme = obj.getInt("mt");
                        final long userId = obj.getLong("uid");
                        final String authorName = obj.getString("nm");
                        final long serverTime = obj.getLong("ns");
                        final long postTime = obj.getLong("dt");
                        final String messageId = obj.getString("mid");
                        final int likes = obj.getInt("lc");
                        final int comments = obj.getInt("cc");
                        final int reposts = obj.getInt("rc");
                        final int imageStatus = obj.getInt("is");
                        final int imageCount = obj.getInt("ic");
                        final String authorStatus = obj.getString("as");
                        final String mediaServer = obj.getString("srv");
                        final String online = obj.getString("uo");
                        final String blurStatus = obj.getString("bs");
                        final int frozen = obj.getInt("fz");
                        final String videoStatus = obj.getString("vs");
                        try {
                            // g and pageSize tell the task its index within this page and the page size.
                            MessageInsertTask task = new MessageInsertTask(activity, serverTime, postTime, authorName, messageText, theme, messageId, userId, likes, comments, reposts, imageStatus, imageCount, authorStatus, mediaServer, online, blurStatus, frozen, videoStatus, g, pageSize);
                            // Tasks run later on the UI thread in posting order; the catch covers
                            // an IndexOutOfBoundsException thrown while building a task.
                            activity.runOnUiThread(task);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Only an empty page clears canLoadMore; a short page still allows another
                    // request.
                    this.activity.owner.canLoadMore = false;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        this.activity.owner.runOnUiThread(new com.google.firebase.messaging.WallPageEndRunnable(4, this));
    }
}
