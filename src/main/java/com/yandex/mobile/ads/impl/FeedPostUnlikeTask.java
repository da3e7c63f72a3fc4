/*
 * Removes a feed post's id from the liked-ids string set in the feed activity's preferences, then
 * redraws the list. run() reaches the activity through the posts adapter in target and takes the
 * post from data. Only kind 1 acts; any other kind returns without effect.
 */
package com.yandex.mobile.ads.impl;

import androidx.fragment.app.StringSetPrefs;

import java.util.HashSet;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** Background runnable; case 1: the feed takes a post's id out of the liked ids
 * ("mesidlike") and redraws the list. */
public final class FeedPostUnlikeTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public FeedPostUnlikeTask(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Feed_Posts_List_Activity activity = ((Feed_Posts_List_Activity.PostsAdapter) target).activity;
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) data;
                // When the key is absent nothing is written, and the list is refreshed all the
                // same.
                if (activity.prefs.contains("mesidlike")) {
                    // The stored set is copied into a new HashSet, which is edited and stored back
                    // under the same key; removing an id that is not in the set leaves it
                    // unchanged.
                    HashSet<String> liked = new HashSet<>(StringSetPrefs.get(activity.prefs, "mesidlike"));
                    liked.remove(post.id);
                    com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "mesidlike", liked);
                }
                activity.refreshList();
                return;
            }
        }
    }
}
