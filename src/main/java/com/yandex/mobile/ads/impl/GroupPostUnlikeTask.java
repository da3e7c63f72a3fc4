/*
 * Asks the group messages screen to send an unlike for one post: host is cast to the messages
 * adapter, whose activity's sendLike gets flag 0 and the item from extra. Only kind 1 acts; other
 * kinds do nothing.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Background tasks, by kind. */
public final class GroupPostUnlikeTask implements Runnable {
    public final Object host;
    public final int kind;
    public final Object extra;

    public GroupPostUnlikeTask(Object host, int kind, Object extra) {
        this.host = host;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // A group post was unliked: the server hears of it.
                ((Group_Messages_List_Activity.GroupMessagesAdapter) host).activity.sendLike(0, (Group_Messages_List_Activity.GroupMessageItem) extra);
                break;
        }
    }
}
