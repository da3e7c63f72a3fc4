/*
 * Sends a view click to one of two activities, chosen by a mode fixed at construction. Mode 0
 * casts the held activity to City_Create_Message_Activity and finishes it. Any other mode casts it
 * to Group_Comments_List_Activity and opens message content from that activity's own fields.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

// OnClickListener with mode: 0=City_Create_Message_Activity (finish)
// otherwise Group_Comments_List_Activity (openMessageContent)
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                City_Create_Message_Activity act = (City_Create_Message_Activity) activity;
                act.finish();
                break;
            }
            default: {
                Group_Comments_List_Activity act = (Group_Comments_List_Activity) activity;
                // 3 is a fixed second argument; the other arguments are the activity's field
                // values at the moment of the click.
                act.openMessageContent(act.messageId, 3, act.imageCount, act.blurStatus, act.mediaServer, act.videoStatus);
                break;
            }
        }
    }
}
