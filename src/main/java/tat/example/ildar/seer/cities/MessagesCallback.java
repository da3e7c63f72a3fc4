/*
 * Handles one page of city messages fetched by the messages loader. A successful body is parsed as
 * a JSON array. An empty array posts MarkersOrNoMessagesRunnable with code 3. Otherwise each
 * object's fields are read and an AddMessageRunnable is posted to the UI thread in order, with its
 * index and the array length. Every object also overwrites the activity's remaining count and own
 * name, so the last object's values win. Network failures, non-2xx codes and parse errors post the
 * same code 3 runnable, and every path ends by posting MessagesPageRunnable with code 2.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessagesCallback implements Callback {
    public final City_Messages_List_Activity.MessagesLoader owner;

    public MessagesCallback(City_Messages_List_Activity.MessagesLoader owner){
        this.owner = owner;
    }

    /**
     * A network failure posts what a failed answer does.
     */
    @Override
    public final void onFailure(Call call, IOException e)
    {
        e.printStackTrace();
        // This posts the same pair, in the same order, that the failed-response path in onResponse
        // posts.
        owner.activity.runOnUiThread(new com.google.android.exoplayer2.ui.MarkersOrNoMessagesRunnable(3, owner.activity));
        owner.activity.runOnUiThread(new androidx.core.widget.MessagesPageRunnable(2,this));
    }

    @Override
    public final void onResponse(Call call, final Response response) {
        City_Messages_List_Activity.MessagesLoader owner = this.owner;
        try
        {
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            else
            {
                String responseBodyString = "";
                if (response.body() != null)
                    responseBodyString = response.body().string();
                JSONTokener tokener = new JSONTokener(responseBodyString);
                JSONArray responseArray = new JSONArray(tokener);
                if(responseArray.length() == 0)
                {
                    owner.activity.runOnUiThread(new com.google.android.exoplayer2.ui.MarkersOrNoMessagesRunnable(3, owner.activity));
                }
                else
                {
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject messageObject = responseArray.getJSONObject(i);
                        // These values are written from the network thread. The scroll listener
                        // loads no further page once remaining is 0.
                        owner.activity.remaining = messageObject.getInt("rm");
                        owner.activity.myName = messageObject.getString("mynm");
                        // Only runOnUiThread is needed from it, so the base Activity type is
                        // enough.
                        Activity activity = owner.activity;
                        int totalCount = responseArray.length();
                        String text = messageObject.getString("ms");
                        long userId = messageObject.getLong("uid");
                        String userName = messageObject.getString("nm");
                        long serverTime = messageObject.getLong("ns");
                        long postTime = messageObject.getLong("dt");
                        String messageId = messageObject.getString("mid");

                        int likes = messageObject.getInt("lc");
                        int comments = messageObject.getInt("cc");
                        int reposts = messageObject.getInt("rc");
                        int hasPhoto = messageObject.getInt("is");
                        String mediaServer = messageObject.getString("srv");
                        String userOnline = messageObject.getString("uo");

                        try {
                            // The last two arguments let the added message know its place in the
                            // batch, for example index 4 of 20.
                            activity.runOnUiThread(new AddMessageRunnable(owner.activity, serverTime, postTime, userName, text, messageId, userId, likes, comments, reposts, hasPhoto, mediaServer, userOnline, i, totalCount));
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // A parse error partway through the array leaves the earlier messages posted, and this
            // code 3 runnable is posted after them.
            owner.activity.runOnUiThread(new com.google.android.exoplayer2.ui.MarkersOrNoMessagesRunnable(3, owner.activity));
        }
        // This is reached after success, an empty page and the caught exceptions alike.
        owner.activity.runOnUiThread(new androidx.core.widget.MessagesPageRunnable(2,this));
    }
}
