/*
 * Switches a city chat between tab position 1, the premium chat, and any other tab, the standard
 * chat. Without premium, position 1 shows a premium dialog: its positive button and its cancel are
 * handled by other listeners, and vipDialogShown is set. With premium, position 1 sets chatType to
 * "1", shows a toast and reloads. Selecting another tab sets chatType to "0" and reloads only when
 * premium is on.
 */
package tat.example.ildar.seer.cities;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.CityMessagesDialogClickListener;
import tat.example.ildar.seer.R;

public final class ChatTabListener implements TabLayout.OnTabSelectedListener {
    public final City_Messages_List_Activity activity;

    public ChatTabListener(City_Messages_List_Activity activity){
        this.activity = activity;
    }

    /**
     * When tab.getPosition() is 1 and the user is not premium, the chat stays as it is and a premium dialog
     * opens instead.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() ==1){
            if (!activity.premium) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.title_premium_text);
                builder.setMessage(R.string.blocked_vip_chat);
                builder.setPositiveButton(R.string.button_activate_premium, new CityMessagesDialogClickListener(activity,1));
                builder.setOnCancelListener(new CancelRequestListener(activity));
                AlertDialog dialog = builder.create();
                dialog.show();
                // Both successful switches clear this flag, so it stays true only while the
                // premium prompt was the last outcome.
                activity.vipDialogShown = true;
            } else {
                activity.chatType = "1";
                activity.showToast(activity.getResources().getString(R.string.vip_chat_toast));
                activity.reloadMessages();
                activity.vipDialogShown = false;
            }
        } else {
            // Non-premium users selecting a standard tab get no toast or reload here.
            if (activity.premium) {
                activity.chatType = "0";
                activity.showToast(activity.getResources().getString(R.string.standart_chat_toast));
                activity.reloadMessages();
                activity.vipDialogShown = false;
            }
        }
    }

    /**
     * Only selection changes matter. Unselecting or reselecting a tab does nothing.
     */
    @Override public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override public final void onTabReselected(TabLayout.Tab tab) {}
}
