/*
 * Adds one follower to the shared static follower list and refreshes the list view; one runnable
 * is made per item of a fetched batch, with position and total marking the item's place in it. The
 * activity's loadMode decides the work: 0 rebuilds the list, 1 appends while keeping the scroll
 * position, and 2 changes nothing.
 */
package tat.example.ildar.seer.groups;

import java.util.ArrayList;

public final class AddFollowersRunnable implements Runnable {

    public final Group_Followers_List_Activity activity;
    public final String name;
    public final String photoUrl;
    public final String login;
    public final int position;
    public final int total;
    public final int nextPage;

    public AddFollowersRunnable(Group_Followers_List_Activity activity, String name, String photoUrl, String login, int position, int total, int nextPage) {
        this.activity = activity;
        this.name = name;
        this.photoUrl = photoUrl;
        this.login = login;
        this.position = position;
        this.total = total;
        this.nextPage = nextPage;
    }

    @Override
    public final void run() {
        if (activity.loadMode == 0) {
            ArrayList<Group_Followers_List_Activity.Follower> followers = Group_Followers_List_Activity.followers;
            // The first item of a mode-0 load clears rows left from earlier loads; listInitialized
            // then stays true, so later items only append.
            if (!activity.listInitialized) {
                activity.listInitialized = true;
                followers.clear();
                activity.listView.setAdapter(activity.adapter);
            }
            followers.add(new Group_Followers_List_Activity.Follower(name, photoUrl, login));
            activity.listView.setAdapter(activity.adapter);
        }
        else if (activity.loadMode == 1) {
            ArrayList<Group_Followers_List_Activity.Follower> followers = Group_Followers_List_Activity.followers;
            // The first item of a mode-1 batch records the top visible row, and the last item
            // (position total - 1) scrolls back to it after the adapter has been set again.
            if (position == 0) {
                activity.savedPosition = activity.listView.getFirstVisiblePosition();
            }
            followers.add(new Group_Followers_List_Activity.Follower(name, photoUrl, login));
            activity.listView.setAdapter(activity.adapter);
            if (position == total - 1) {
                activity.listView.setSelection(activity.savedPosition);
            }
        }
        // the last item of a batch stores the next page
        if (activity.loadMode != 2) {
            // With total 20, only the item at position 19 writes nextPage, stored as text.
            if (position == total - 1) {
                activity.nextPage = String.valueOf(nextPage);
            }
        }
    }
}
