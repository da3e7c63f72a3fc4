/*
 * Asks the group messages screen to send a like for one post: host is cast to the messages
 * adapter, whose activity's sendLike gets flag 1 and the item from extra. Only kind 2 acts; other
 * kinds do nothing.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Background tasks, by kind. */
public final class GroupPostLikeTask implements Runnable {
    public final Object host;
    public final int kind;
    public final Object extra;

    public GroupPostLikeTask(Object host, int kind, Object extra) {
        this.host = host;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // A group post was liked: the server hears of it.
                ((Group_Messages_List_Activity.GroupMessagesAdapter) host).activity.sendLike(1, (Group_Messages_List_Activity.GroupMessageItem) extra);
                break;
        }
    }
}
