/*
 * Closes the comments screen and hands an OK result back to its caller, with the extra
 * "updatecomment" set to the string "true" or "false" from updated.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;

public final class ReturnToMessagesRunnable implements Runnable {

    public final Group_Comments_List_Activity activity;
    public final boolean updated;

    public ReturnToMessagesRunnable(Group_Comments_List_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        // The flag travels as a string extra rather than a boolean, so it is read back as text.
        if (updated) {
            intent.putExtra("updatecomment", "true");
        }
        else {
            intent.putExtra("updatecomment", "false");
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
