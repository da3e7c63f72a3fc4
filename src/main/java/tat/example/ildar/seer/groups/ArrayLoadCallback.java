package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ArrayLoadCallback implements okhttp3.f {

    public final Group_Create_Message_Activity.StringTableHolder owner;

    public ArrayLoadCallback(Group_Create_Message_Activity.StringTableHolder owner) {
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
            if (ar.length() == 0) return;
            // The table is replaced only for a non-empty reply; an empty one keeps the old names.
            owner.activity.names = null;
            // Each row holds the "hi" value at index 0 and the "hn" value at index 1.
            owner.activity.names = new String[ar.length()][2];
            for (int i = 0; i < ar.length(); i++) {
                // A missing key throws JSONException mid-loop. The new table is left partly filled
                // and the UI update is skipped.
                JSONObject r = ar.getJSONObject(i);
                owner.activity.names[i][0] = r.getString("hi");
                owner.activity.names[i][1] = r.getString("hn");
            }
            owner.activity.runOnUiThread(new androidx.profileinstaller.m(2, this));
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

}
