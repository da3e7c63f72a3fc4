/*
 * List-dialog listener that holds a chosen text for a Group_Messages_List_Activity. Picking the
 * first item clears the input and reloads the messages. If the text does not contain the current
 * groupKey, it first stores the text in pendingText and launches a group load ahead of the message
 * load.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class GroupMessageDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String text;

    public GroupMessageDialogListener(Group_Messages_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity holder = activity;
        // 0 is the first item of a list dialog. Button presses pass negative values and do
        // nothing.
        if (which == 0) {
            holder.clearInput();
            String groupKey = holder.groupKey;
            String text = this.text;
            // This is a plain substring test. For example, a groupKey of "42" also matches the
            // text "g42x".
            if (text.contains(groupKey)) {
                Group_Messages_List_Activity.LoadMessagesTask.launch(holder.new LoadMessagesTask());
            } else {
                // The text is stored before either task is launched.
                holder.pendingText = text;
                Group_Messages_List_Activity.LoadGroupTask.launch(holder.new LoadGroupTask());
                Group_Messages_List_Activity.LoadMessagesTask.launch(holder.new LoadMessagesTask());
            }
        }
    }
}
