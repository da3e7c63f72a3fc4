/*
 * After a groups refresh, this reaches Groups_List_Activity through the refresh callback's state,
 * clears its refreshing flag and redraws its views; kinds other than 3 do nothing.
 */
package androidx.appcompat.widget;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.groups.GroupsRefreshCallback;

/** UI runnable; kind 3: the refreshed page is in, the progress of Groups_List_Activity goes. */
public final class GroupsRefreshedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupsRefreshedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                Groups_List_Activity activity = ((GroupsRefreshCallback) target).state.activity;
                // The flag is cleared before updateViews so that the views are redrawn in the
                // not-refreshing state.
                activity.refreshing = false;
                activity.updateViews();
                return;
        }
    }
}
