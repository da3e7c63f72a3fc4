/*
 * Click listener that sends ActionRequest code 1 for the creating activity and then calls
 * finishCreating(false), in that order.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;

    public OptionClickListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Group_Create_Message_Activity activity = this.activity;
        // A new ActionRequest is made for each click, so repeated clicks send repeated requests.
        Group_Create_Message_Activity.ActionRequest rmD = activity.new ActionRequest();
        Group_Create_Message_Activity.ActionRequest.send(rmD, 1);
        activity.finishCreating(false);
    }
}
