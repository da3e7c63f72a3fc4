package androidx.profileinstaller;

import tat.example.ildar.seer.groups.ComposerHashTagsCallback;

/** UI runnable; kind 2: the group's hashtags loaded for the post composer. */
public final class HashtagsLoadedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HashtagsLoadedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The composer matches the post's text against this table when it sends.
                ComposerHashTagsCallback callback = (ComposerHashTagsCallback) target;
                callback.owner.activity.hashtags = callback.owner.activity.loadedHashtags;
                return;
        }
    }
}
