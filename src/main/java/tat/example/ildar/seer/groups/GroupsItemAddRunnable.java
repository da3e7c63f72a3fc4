/*
 * Runs on the UI thread and appends one group row to Groups_List_Activity's shared static groups
 * list, then resets the list adapter. In viewMode 0, the first call made while listInitialized is
 * false clears the list first. In viewMode 1, rows are appended, and the scroll position saved at
 * the batch's first item is restored after its last item. The batch's last item also records
 * lastGroupId and lastPosition, in every mode.
 */
package tat.example.ildar.seer.groups;

import java.util.ArrayList;

public final class GroupsItemAddRunnable implements Runnable {
    public final Groups_List_Activity activity;
    public final int index;
    public final int total;
    public final String id;
    public final String name;
    public final int position;
    public final int size;

    public GroupsItemAddRunnable(Groups_List_Activity activity, int index, int total, String id, String name,
                          int position, int size) {
        this.activity = activity;
        this.index = index;
        this.total = total;
        this.id = id;
        this.name = name;
        this.position = position;
        this.size = size;
    }

    @Override
    public final void run() {
        ArrayList<Groups_List_Activity.GroupItem> groups = Groups_List_Activity.groups;
        Groups_List_Activity holder = activity;
        // Negative values are shown as "0". For example, -1 becomes "0" and 7 becomes "7".
        String indexStr = index < 0 ? "0" : String.valueOf(index);
        String totalStr = total < 0 ? "0" : String.valueOf(total);
        int mode = holder.viewMode;
        if (mode == 0) {
            // The flag makes the clear happen once, so later rows add to the fresh list instead of
            // wiping it.
            if (!holder.listInitialized) {
                holder.listInitialized = true;
                groups.clear();
                holder.listView.setAdapter(holder.groupsAdapter);
            }
            groups.add(new Groups_List_Activity.GroupItem(id, name, indexStr));
            // The adapter is set again after each add so the list view rebuilds from groups.
            holder.listView.setAdapter(holder.groupsAdapter);
        } else if (mode == 1) {
            if (position == 0) {
                // Position 0 starts a batch. The scroll position is saved before the new rows
                // shift the list, so the reader's place can be restored.
                holder.savedScrollPosition = holder.listView.getFirstVisiblePosition();
            }
            groups.add(new Groups_List_Activity.GroupItem(id, name, indexStr));
            holder.listView.setAdapter(holder.groupsAdapter);
            // With size 3, the selection is restored only when position 2 runs.
            if (position == size - 1) {
                holder.listView.setSelection(holder.savedScrollPosition);
            }
        }
        if (position == size - 1) {
            holder.lastGroupId = id;
            // This stores the formatted total, not the index. A size of 0 never matches, so
            // nothing is recorded.
            holder.lastPosition = totalStr;
        }
    }
}
