/*
 * Click handler for a message row in the group header adapter. It closes the activity's menu first
 * and then opens the message whose id the row holder carries, using the adapter's activity for
 * both calls.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

/**
 * Слушатель нажатия: закрывает меню и открывает сообщение
 */
public final class MessageMenuClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupHeaderAdapter menuItem;
    public final Group_Messages_List_Activity.GroupMessageItem messageHolder;

    public MessageMenuClickListener(Group_Messages_List_Activity.GroupHeaderAdapter menuItem, Group_Messages_List_Activity.GroupMessageItem messageHolder) {
        this.menuItem = menuItem;
        this.messageHolder = messageHolder;
    }

    @Override
    public void onClick(View v) {
        final Group_Messages_List_Activity activity = menuItem.activity;
        activity.closeMenu();
        Group_Messages_List_Activity.openMessage(activity, messageHolder.messageId);
    }
}
