/*
 * Carries one hashtag's id, name and coordinates from a loader to the UI thread, where run appends
 * them to the activity's shared static list and refreshes the adapter.
 */
package tat.example.ildar.seer.groups;

/** Adds one loaded hashtag to the list on the UI thread. */
public final class HashTagAddRunnable implements Runnable {
    public final Group_HashTags_List_Activity activity;
    public final String id, name, lat, lon;

    public HashTagAddRunnable(Group_HashTags_List_Activity activity, String id, String name, String lat, String lon) {
        this.activity = activity;
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void run() {
        Group_HashTags_List_Activity.hashTagList.add(new Group_HashTags_List_Activity.HashTagItem(id, name, lat, lon));
        // Must follow the add so the adapter redraws with the new row included.
        activity.adapter.notifyDataSetChanged();
    }
}
