package tat.example.ildar.seer.feed;

import com.google.android.exoplayer2.StringSetPrefs;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Adds the post id to the liked ids stored under "mesidlike" in the
 * activity's preferences and then refreshes the list. */
public final class LikeSaveRunnable implements Runnable {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public LikeSaveRunnable(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void run() {
        String postId = post.id;
        Feed_Posts_List_Activity activity = adapter.activity;

        // Two quick likes run on two threads; the lock keeps one from writing back a set
        // without the other's id.
        synchronized (activity.prefs) {
            Set<String> likedSet;
            if (activity.prefs.contains("mesidlike")) {
                // The stored set is copied before adding; an id already present leaves the set
                // unchanged.
                likedSet = new HashSet((Collection) androidx.fragment.app.StringSetPrefs.get(activity.prefs, "mesidlike"));
                likedSet.add(postId);
            } else {
                // Without the key, the stored set starts with just this id.
                likedSet = new HashSet();
                likedSet.add(postId);
            }
            StringSetPrefs.put(activity.prefs, "mesidlike", likedSet);
        }

        activity.refreshList();
    }
}
