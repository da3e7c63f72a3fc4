/*
 * Receives the server reply to a group message post and drives the creating activity from it.
 * Network failure, a non-success HTTP status and unparsable JSON only log and call unlockSending.
 * A parsed reply is read from its first array element. A "result" of "1" unlocks, shows the sent
 * toast and finishes with true; any other value unlocks, sends ActionRequest code 2 and finishes
 * with false. After either branch, a non-zero "ubs" also sends code 3, shows the blacklist toast,
 * unlocks and finishes with false.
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

import tat.example.ildar.seer.R;

public final class GroupMessageSendCallback implements Callback {
    public final Group_Create_Message_Activity.MessageRequestHolder holder;

    public GroupMessageSendCallback(Group_Create_Message_Activity.MessageRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, IOException e1) {
        Group_Create_Message_Activity.unlockSending(holder.owner);
        e1.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String myResponse = "";
        try {
            if (!response.isSuccessful()) {
                // Throwing here sends a non-success status into the IOException handler below,
                // which logs and unlocks sending.
                throw new IOException("Unexpected code " + response);
            } else {
                ResponseBody body = response.body();
                if (body != null) {
                    myResponse = body.string();
                }
                // A missing body leaves the empty string, which is not a JSON array and lands in
                // the JSONException handler.
                JSONArray jsonArr = new JSONArray(new JSONTokener(myResponse));
                // An empty array ends handling with no toast, no action request and no finish
                // call.
                if (jsonArr.length() == 0) return;
                JSONObject jsonObj = jsonArr.getJSONObject(0);
                // A missing "result" key throws JSONException before either branch runs, so only
                // the unlock in the handler happens.
                if (jsonObj.getString("result").equals("1")) {
                    Group_Create_Message_Activity.unlockSending(holder.owner);
                    holder.owner.showToast(holder.owner.getResources().getString(R.string.your_message_has_been_sended));
                    holder.owner.finishCreating(true);
                } else {
                    Group_Create_Message_Activity.unlockSending(holder.owner);
                    Group_Create_Message_Activity.ActionRequest request = holder.owner.new ActionRequest();
                    Group_Create_Message_Activity.ActionRequest.send(request, 2);
                    holder.owner.finishCreating(false);
                }
                //   a non-zero "ubs" means the sender is in the group's blacklist
                if (jsonObj.getInt("ubs") == 0) return;
                // Reached after the result branch has already called finishCreating, so a
                // blacklisted sender gets code 3 in addition to that branch's action and a second
                // finishCreating(false).
                Group_Create_Message_Activity.ActionRequest request = holder.owner.new ActionRequest();
                Group_Create_Message_Activity.ActionRequest.send(request, 3);
                holder.owner.showToast(holder.owner.getResources().getString(R.string.toast_admin_adding_you_blacklist));
                Group_Create_Message_Activity.unlockSending(holder.owner);
                holder.owner.finishCreating(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.unlockSending(holder.owner);
        } catch (JSONException e) {
            e.printStackTrace();
            Group_Create_Message_Activity.unlockSending(holder.owner);
        }
    }
}
