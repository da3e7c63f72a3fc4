package tat.example.ildar.seer.groups;

import android.view.View;

/**
 * Слушатель нажатия: закрывает меню и открывает сообщение
 */
public final class OpenCommentsClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupHeaderAdapter header;
    public final Group_Messages_List_Activity.GroupMessageItem item;

    public OpenCommentsClickListener(Group_Messages_List_Activity.GroupHeaderAdapter header, Group_Messages_List_Activity.GroupMessageItem item) {
        this.header = header;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final Group_Messages_List_Activity activity = header.activity;
        // The menu is closed before the message is opened.
        activity.closeMenu();
        // messageId is read at click time, so a holder rebound to another message opens that one.
        Group_Messages_List_Activity.openMessage(activity, item.messageId);
    }
}
