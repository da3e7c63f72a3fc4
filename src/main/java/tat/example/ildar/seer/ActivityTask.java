package tat.example.ildar.seer;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** The app's background tasks that screens start on a thread of their own; kind picks the task and the activity's type. */
public final class ActivityTask implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The user left the group: the server hears of it.
                ((Group_Messages_List_Activity) activity).sendFollow(0);
                break;
        }
    }
}
