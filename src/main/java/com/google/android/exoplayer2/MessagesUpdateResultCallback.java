/*
 * Handles the result of a screen started from Group_Messages_List_Activity: on RESULT_OK with the
 * extra "updatemessage" set to "true", the wall shows its loading view, resets its unread count
 * and reloads messages. As a player listener event, it instead passes target to onMetadata.
 */
package com.google.android.exoplayer2;

import android.app.Activity;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessagesUpdateResultCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, androidx.activity.result.ActivityResultCallback {
    public final Object target;

    public MessagesUpdateResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.target;
        // Only RESULT_OK is handled.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        try {
            // String.valueOf turns a missing extra into "null", so only the exact text "true"
            // reloads; a result with no intent throws here and is ignored.
            if (String.valueOf(activityResult.getData().getStringExtra("updatemessage")).equals("true")) {
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.unreadCount = 0;
                activity.reloadMessages();
            }
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMetadata((com.google.android.exoplayer2.metadata.Metadata) this.target);
    }
}
