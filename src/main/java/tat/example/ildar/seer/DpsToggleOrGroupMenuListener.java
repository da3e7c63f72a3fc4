/*
 * The same Object fields hold different runtime types depending on kind, so each branch casts them
 * back. An instance built with arguments that don't match its kind fails only at click time, with
 * ClassCastException. In the group branch the menu items are built here, and the choice is handed
 * to GroupEditMenuListener or GroupMenuClickListener.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Click handler shared by two screens. kind 0: host is Main_Activity, view an ImageView, item a
 * CheckBox, toggling mob dps. Any other kind: host is a GroupHeaderAdapter, view a GroupInfo, item a
 * GroupHeaderHolder, opening a group menu.
 */
public final class DpsToggleOrGroupMenuListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 is the dps toggle, and every other value is the group menu.
     */
    public final int kind;
    public final Object host;
    public final Object view;
    public final Object item;

    public DpsToggleOrGroupMenuListener(Object host, Object view, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                // showMobDps picks the branch. Turning on sets mobDpsType to 40 and turning off
                // resets it to 0, and the new flag is saved under "mob_dps".
                if (!activity.showMobDps) {
                    ((ImageView) view).setBackgroundResource(R.drawable.dps_icon);
                    activity.showMobDps = true;
                    activity.mobDpsType = 40;
                    ((CheckBox) item).setChecked(true);
                    activity.saveBoolean("mob_dps", true);
                } else {
                    ((ImageView) view).setBackgroundResource(R.drawable.dps_icon_gray);
                    activity.showMobDps = false;
                    activity.mobDpsType = 0;
                    ((CheckBox) item).setChecked(false);
                    activity.saveBoolean("mob_dps", false);
                }
                return;
            default:
                Group_Messages_List_Activity.GroupHeaderAdapter panel =
                        (Group_Messages_List_Activity.GroupHeaderAdapter) host;
                // The adapter's activity field supplies the Group_Messages_List_Activity that owns
                // the ids and hosts the dialogs.
                Group_Messages_List_Activity act = panel.activity;
                act.playClickSound();
                // The group owner gets the management menu, others get report/block options
                if (act.getCurrentUserId().equals(((Group_Messages_List_Activity.GroupInfo) view).ownerId)) {
                    String groupId = act.groupId;
                    // AlertDialog passes the clicked index to the listener, so this order fixes
                    // index 0 as management and 1 as the hashtag list.
                    String[] items = new String[]{act.getResources().getString(R.string.title_group_management),
                            act.getResources().getString(R.string.text_hashtags_list)};
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setItems(items, new tat.example.ildar.seer.groups.GroupEditMenuListener(act, groupId));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // The chained assignment sets selectedGroupId before the menu opens, so it is
                    // already on the activity when the item listener runs.
                    String groupId = act.selectedGroupId = act.groupId;
                    String reportText = act.getResources().getString(R.string.context_report_to_group);
                    // The second label follows isGroupBlocked: "block" while the group is not
                    // blocked, "unblock" otherwise. Report stays at index 0 and block/unblock at
                    // index 1.
                    String blockOrUnblockText = !act.isGroupBlocked(groupId)
                            ? act.getResources().getString(R.string.context_block_to_group)
                            : act.getResources().getString(R.string.context_unblock_to_group);
                    String[] items2 = {reportText, blockOrUnblockText};
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setItems(items2, new tat.example.ildar.seer.groups.GroupMenuClickListener(act,
                            (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder) item));
                    builder.setCancelable(true);
                    builder.create().show();
                }
        }
    }
}
