package com.google.android.exoplayer2;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessagesUpdateResultCallback implements com.google.android.exoplayer2.util.ListenerSet.Event, androidx.activity.result.ActivityResultCallback {
    public final Object b;

    public MessagesUpdateResultCallback(Object obj) {
        this.b = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        ArrayList<Group_Messages_List_Activity.GroupMessageItem> arrayList = Group_Messages_List_Activity.messages;
        Group_Messages_List_Activity group_Messages_List_Activity = (Group_Messages_List_Activity) this.b;
        group_Messages_List_Activity.getClass();
        // Only RESULT_OK (-1) is handled.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        try {
            // String.valueOf turns a missing extra into "null", so only the exact value "true"
            // reloads.
            if (String.valueOf(activityResult.getData().getStringExtra("updatemessage")).equals("true")) {
                group_Messages_List_Activity.loadingView.setVisibility(0);
                // Unread count is reset before reloading so the reload starts from zero.
                group_Messages_List_Activity.unreadCount = 0;
                group_Messages_List_Activity.reloadMessages();
            }
        } catch (NullPointerException unused) {
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMetadata((com.google.android.exoplayer2.metadata.Metadata) this.b);
    }
}
