/*
 * Handles four clicks by mode with an arrow-form switch. Mode 1 opens the feed posts list with the
 * server and coordinates, and mode 2 closes the group edit screen unless a save is running. Mode 0
 * asks the main screen to deny a marker in array mode. Any other mode opens a message's content on
 * the group comments screen.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class FeedNavigationClickListener implements View.OnClickListener {

    public final FragmentActivity host;
    public final int mode;

    public FeedNavigationClickListener(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Arrow labels never fall through. The default placed in the middle runs only for modes
        // other than 0, 1 and 2.
        switch (mode) {
            case 1 -> {
                Cities_List_Activity activity = (Cities_List_Activity) this.host;
                activity.playClickSound();
                Intent intentHashtags = new Intent(activity, Feed_Posts_List_Activity.class);
                intentHashtags.putExtra("server", activity.serverUrl);
                intentHashtags.putExtra("lat", String.valueOf(activity.latitude));
                intentHashtags.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intentHashtags);
            }
            default -> {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.host;
                // Maps imageCount to the second argument. For example, 7 gives 7 and 8 gives 8,
                // and any other count gives 9.
                int imageCount = activity.imageCount;
                if (imageCount == 7) {
                    activity.openMessageContent(activity.messageId, 7, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                } else if (imageCount == 8) {
                    activity.openMessageContent(activity.messageId, 8, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                } else {
                    activity.openMessageContent(activity.messageId, 9, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                }
            }
            case 2 -> {
                Group_Change_Activity activity = (Group_Change_Activity) this.host;
                // Leaving is blocked while a save is in progress.
                if (!activity.isSaving) {
                    activity.finish();
                }
            }
            case 0 -> {
                Main_Activity activity = (Main_Activity) this.host;
                activity.playClickSound();
                activity.isAutoRefresh = false;
                // Array mode is switched on before the refresh state changes and the deny request
                // is sent.
                activity.isArrayMode = true;
                activity.setRefreshState(false, true);

                String latitude = String.valueOf(activity.latitude);
                String longitude = String.valueOf(activity.longitude);
                Main_Activity.DenyMarker denyMarker = activity.new DenyMarker();
                Main_Activity.DenyMarker.request(denyMarker, latitude, longitude);
            }
        }
    }
}
