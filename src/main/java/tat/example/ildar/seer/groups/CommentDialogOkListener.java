package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

/** OK of the comment dialog: a non-blank text is sent as a comment on the post. */
public final class CommentDialogOkListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;

    public CommentDialogOkListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        String text = activity.commentInput.getText().toString();
        if (!text.trim().equals("")) {
            Group_Comments_List_Activity.SendCommentTask.send(activity.new SendCommentTask(), text);
        }
    }
}
