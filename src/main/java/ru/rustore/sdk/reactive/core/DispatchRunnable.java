/*
 * Runnable that switches on an integer code, and each code casts the shared target to a different
 * type. Code 0 hands a ScheduledAction to the shared thread pool. Code 1 and the default branch
 * hide a progress bar. Code 2 records a liked message id in shared preferences, and code 3
 * refreshes a groups list. If a code is paired with a target of the wrong type, run fails with
 * ClassCastException.
 */
package ru.rustore.sdk.reactive.core;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.exoplayer2.StringSetPrefs;

import java.util.HashSet;

import ru.rustore.sdk.reactive.single.ScheduledAction;
import tat.example.ildar.seer.MarkerResponseCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.UsimCheckFallbackCallback;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which action runs on the target.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The action does not run on the calling thread; ForwardRunnable code 0 casts its
                // target to Function0 and invokes it, so the ScheduledAction must also be a
                // Function0 at run time.
                Schedulers.INSTANCE.getThreadPoolExecutor()
                        .execute(new ForwardRunnable(0, (ScheduledAction) target));
                return;
            // The view is hidden but keeps its layout space.
            case 1:
                ((MarkerResponseCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 2: {
                // Adds the current message to the stored set of liked message ids.
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                String messageId = activity.messageId;
                HashSet set;
                SharedPreferences prefs;
                // Copies the stored set into a new HashSet and adds to the copy, so the set read
                // from preferences is not changed in place.
                if (activity.prefs.contains("mesidlike")) {
                    set = new HashSet<>(androidx.fragment.app.StringSetPrefs.get(activity.prefs, "mesidlike"));
                    set.add(messageId);
                    prefs = activity.prefs;
                } else {
                    // First like: start a fresh set holding only this id.
                    set = new HashSet<>();
                    set.add(messageId);
                    prefs = activity.prefs;
                }
                // Both branches write the whole set back under the same key; adding an id that is
                // already present leaves the set unchanged.
                StringSetPrefs.put(prefs, "mesidlike", set);
                // Runs only after the updated set has been stored.
                activity.loadLikedMessages();
                return;
            }
            case 3:
                Groups_List_Activity.refreshList((Groups_List_Activity) target);
                return;
            // Any kind other than 0 to 3 lands here, so the target must then be a
            // UsimCheckFallbackCallback.
            default:
                ((UsimCheckFallbackCallback) target).handler.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
