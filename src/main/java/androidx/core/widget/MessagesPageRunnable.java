package androidx.core.widget;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.MessagesCallback;

/** Merged UI runnables of the app. */
public final class MessagesPageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MessagesPageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // A page of messages has been answered: the next scroll may ask for more.
                City_Messages_List_Activity activity = ((MessagesCallback) target).owner.activity;
                activity.isLoading = false;
                break;
            }
        }
    }
}
