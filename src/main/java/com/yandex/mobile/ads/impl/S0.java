package com.yandex.mobile.ads.impl;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** The app's merged runnable; case 1: the feed takes a post's id out of the liked ids
 * ("mesidlike") and redraws the list. */
public final class S0 implements Runnable {
    public final Object b;
    public final int c;
    public final Object d;

    public S0(Object target, int kind, Object data) {
        this.b = target;
        this.c = kind;
        this.d = data;
    }

    @Override
    public final void run() {
        switch (c) {
            case 1: {
                Feed_Posts_List_Activity activity = ((Feed_Posts_List_Activity.PostsAdapter) b).activity;
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) d;
                if (activity.prefs.contains("mesidlike")) {
                    HashSet<String> liked = new HashSet<>((Collection<String>) androidx.fragment.app.k.c(activity.prefs, "mesidlike"));
                    liked.remove(post.id);
                    com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "mesidlike", liked);
                }
                activity.refreshList();
                return;
            }
        }
    }
}
