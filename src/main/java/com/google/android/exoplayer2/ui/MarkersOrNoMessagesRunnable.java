package com.google.android.exoplayer2.ui;

import android.view.View;

import ru.rustore.sdk.reactive.core.ForwardRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Background runnable; kind 2 runs after the markers were
 * parsed and has the map redrawn with them on the UI thread; kind 3 shows an empty city chat.
 */
public final class MarkersOrNoMessagesRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MarkersOrNoMessagesRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                activity.runOnUiThread(new ForwardRunnable(1, activity));
                return;
            }
            case 3: {
                // No messages, or an answer that could not be read: a first page shows the chat as empty.
                City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
                if (activity.loadMode == 0) {
                    City_Messages_List_Activity.messageList.clear();
                    activity.listView.setAdapter(activity.adapter);
                    activity.emptyView.setText(R.string.no_messages_text);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
