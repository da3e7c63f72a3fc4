/*
 * Runnable that hands the message list screen an update flag as the activity result and then
 * closes the compose screen.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;

/** Runnable для возврата результата и закрытия Activity */
public final class ReturnResultRunnable implements Runnable {
    public final Group_Create_Message_Activity activity;
    public final boolean messageUpdated;

    public ReturnResultRunnable(Group_Create_Message_Activity activity, boolean messageUpdated) {
        this.activity = activity;
        this.messageUpdated = messageUpdated;
    }

    @Override
    public void run() {
        // Передаём в список сообщений признак обновления и закрываем экран
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        if (messageUpdated) {
            // The flag travels as the string "true" or "false", not as a boolean, so the receiver
            // has to compare strings.
            intent.putExtra("updatemessage", "true");
        } else {
            intent.putExtra("updatemessage", "false");
        }
        // The result is set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
