/*
 * Handles the reply to a hashtag request made by the composer's HashTagsLoader. A successful reply
 * is parsed as a JSON array of objects. Each object becomes one two-element row in the activity's
 * loadedHashtags, and then a HashtagsLoadedRunnable is posted to the UI thread. Transport errors,
 * non-2xx codes and malformed JSON are only logged, and no UI task is posted.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ComposerHashTagsCallback implements okhttp3.Callback {

    public final Group_Create_Message_Activity.HashTagsLoader owner;

    public ComposerHashTagsCallback(Group_Create_Message_Activity.HashTagsLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            JSONArray ar = new JSONArray(new JSONTokener(answer));
            // An empty array returns early, so the hashtags already held by the activity stay in
            // place and no UI task is posted.
            if (ar.length() == 0) return;
            owner.activity.loadedHashtags = null;
            // The table is sized to the array, so 3 objects give a 3x2 table. Column 0 takes "hi"
            // and column 1 takes "hn". A missing key throws JSONException partway through the
            // loop, which leaves a partly filled table.
            owner.activity.loadedHashtags = new String[ar.length()][2];
            for (int i = 0; i < ar.length(); i++) {
                JSONObject r = ar.getJSONObject(i);
                owner.activity.loadedHashtags[i][0] = r.getString("hi");
                owner.activity.loadedHashtags[i][1] = r.getString("hn");
            }
            owner.activity.runOnUiThread(new androidx.profileinstaller.HashtagsLoadedRunnable(2, this));
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

}
