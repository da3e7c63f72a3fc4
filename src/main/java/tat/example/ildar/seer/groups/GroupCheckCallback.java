package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCheckCallback implements okhttp3.f {

    public final Group_Create_Activity.GroupCreateState state;

    public GroupCheckCallback(Group_Create_Activity.GroupCreateState state) {
        this.state = state;
    }

    @Override
    public void a(okhttp3.e call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void b(okhttp3.D response) {
        Group_Create_Activity.GroupCreateState state = this.state;
        try {
            try {
                if (!response.e()) {
                    throw new IOException("Unexpected code " + response);
                }

                String myStr = response.h != null ? response.h.i() : "";
                JSONArray jArr = new JSONArray(new JSONTokener(myStr));

                if (jArr.length() != 0) {
                    JSONObject jsonObject = jArr.getJSONObject(0);
                    if (state.activity.creationAllowed) {
                        state.activity.checkResult = jsonObject.getString("");
                        Group_Create_Activity.GroupCreateTask task = state.activity.new GroupCreateTask();
                        Group_Create_Activity.GroupCreateTask.start(task);
                    } else {
                        state.activity.runOnUiThread(() -> state.activity.finish());
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }
}
