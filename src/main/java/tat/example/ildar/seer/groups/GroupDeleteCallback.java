/*
 * Receives the reply to the group delete request sent by GroupDeleter. A successful reply that
 * holds a non-empty JSON array posts GroupDeletedOrPostLoadedRunnable to the UI thread.
 */
package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.GroupDeletedOrPostLoadedRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Callback for the group delete request. Errors are only logged and give no feedback in the UI.
 */
public final class GroupDeleteCallback implements okhttp3.Callback {

    public final Group_Change_Activity.GroupDeleter owner;

    public GroupDeleteCallback(Group_Change_Activity.GroupDeleter owner) {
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
            // Non-2xx codes become an IOException so that they reach the same logging catch as
            // read errors.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.body() != null ? response.body().string() : "";
            JSONArray ar = new JSONArray(new JSONTokener(answer));
            // Only the array's length is checked and the elements are never read. An empty array
            // posts nothing, and any non-empty array posts the UI task whatever its contents.
            if (ar.length() != 0) {
                owner.activity.runOnUiThread(new GroupDeletedOrPostLoadedRunnable(3, this));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

}
