package tat.example.ildar.seer.groups;

import com.yandex.mobile.ads.impl.V2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Callback for a group refresh request. Errors are only logged and give no feedback in the UI.
 */
public final class GroupRefreshCallback implements okhttp3.f {

    public final Group_Change_Activity.ClientHolderB owner;

    public GroupRefreshCallback(Group_Change_Activity.ClientHolderB owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(okhttp3.e call, IOException e) {
        e.printStackTrace();
    }

    
    @Override
    public void b(okhttp3.D response) {
        try {
            if (!response.e()) {
                throw new IOException("Unexpected code " + response);
            }
            final String answer = response.h != null ? response.h.i() : "";
            JSONArray ar = new JSONArray(new JSONTokener(answer));
            // Only a non-empty array triggers the UI update; an empty one is dropped silently.
            if (ar.length() != 0) {
                owner.activity.runOnUiThread(new V2(3, this));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

}
