/*
 * Posts one of two list updates by kind: for comments it resets paging on
 * Group_Comments_List_Activity, and for groups it asks Groups_List_Activity to refresh its list;
 * other kinds do nothing.
 */
package androidx.appcompat.widget;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/** UI runnable; kind 3: Group_Comments_List_Activity has no (more) comments, paging stops;
 * kind 5: more groups wait after the refreshed page. */
public final class ListPagingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ListPagingRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // The cursor goes back to zero and loadingMore is cleared, then the adapter is
                // told its whole data set changed so that the list redraws.
                activity.pageCursor = 0;
                activity.loadingMore = false;
                activity.commentAdapter.notifyDataSetChanged();
                return;
            }
            case 5:
                Groups_List_Activity.refreshList((Groups_List_Activity) target);
                return;
        }
    }
}
