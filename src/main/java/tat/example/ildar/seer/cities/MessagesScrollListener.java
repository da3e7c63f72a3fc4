/*
 * Starts loading the next page of city messages as the user scrolls near the end of the list. It
 * sets loadMode to 2 and starts a new MessagesLoader, but only while remaining is not 0 and no
 * load is running.
 */
package tat.example.ildar.seer.cities;

import android.widget.AbsListView;

public final class MessagesScrollListener implements AbsListView.OnScrollListener {
    public final City_Messages_List_Activity activity;

    public MessagesScrollListener(City_Messages_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page when the list nears its end
        if (totalItemCount > 29 && firstVisibleItem > (totalItemCount > 30 ? totalItemCount - 19 : 11) && !activity.isLoading) {
            if (activity.remaining != 0) {
                activity.loadMode = 2;
                City_Messages_List_Activity.MessagesLoader.start(activity.new MessagesLoader());
            }
        }
    }
}
