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
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object view;
    public final Object item;

    public DispatchClickListener(Object host, Object view, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final Object item = this.item;
        final Object view = this.view;
        final Object host = this.host;
        switch (kind) {
            case 0:
                Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                // Icon, flag, type code (40 on, 0 off), checkbox and the "mob_dps" preference
                // change together.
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
                Group_Messages_List_Activity act = panel.activity;
                act.playClickSound();
                // The group owner gets the management menu, others get report/block options
                if (act.getCurrentUserId().equals(((Group_Messages_List_Activity.GroupInfo) view).ownerId)) {
                    String groupName = act.groupId;
                    String[] items = new String[]{act.getResources().getString(R.string.title_group_management),
                            act.getResources().getString(R.string.text_hashtags_list)};
                    AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setItems(items, new tat.example.ildar.seer.groups.GroupEditMenuListener(act, groupName));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    Group_Messages_List_Activity msgActivity = act;
                    // Recorded before the menu appears, so it already holds this group when a menu
                    // item is picked.
                    String groupName2 = msgActivity.selectedGroupId = msgActivity.groupId;
                    String reportText = msgActivity.getResources().getString(R.string.context_report_to_group);
                    // The second entry follows the current block state, offering unblock for a
                    // group already blocked.
                    String blockOrUnblockText = !msgActivity.isGroupBlocked(groupName2)
                            ? msgActivity.getResources().getString(R.string.context_block_to_group)
                            : msgActivity.getResources().getString(R.string.context_unblock_to_group);
                    String[] items2 = {reportText, blockOrUnblockText};
                    AlertDialog.Builder builder = new AlertDialog.Builder(msgActivity);
                    builder.setItems(items2, new tat.example.ildar.seer.groups.GroupMenuClickListener(msgActivity,
                            (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder) item));
                    builder.setCancelable(true);
                    builder.create().show();
                }
        }
    }
}
