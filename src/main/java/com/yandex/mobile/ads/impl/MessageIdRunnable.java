package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.MessageIdCallback;

/** UI runnable; kind 1: the server's id for the post being written has come. */
public final class MessageIdRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MessageIdRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Uploads and the post itself are sent under this id.
                MessageIdCallback callback = (MessageIdCallback) target;
                callback.holder.activity.messageId = callback.holder.activity.loadedMessageId;
                return;
        }
    }
}
