/*
 * Click handler whose option picks the action, and each branch resets the UI first. Options 0 and
 * 1 cast the host to Main_Activity: 0 opens the comment menu for slot7 and 1 shows slot3. Any
 * other value casts the host to City_Comments_List_Activity and opens its selected item.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class FragmentClickListener implements View.OnClickListener {

    public final int option;
    public final FragmentActivity host;

    public FragmentClickListener(final FragmentActivity host, final int option) {
        this.option=option;
        this.host=host;
    }

    @Override
    public final void onClick(View view) {

        switch (option) {
            case 0:
                final Main_Activity activity = (Main_Activity)host;
                activity.resetUi();
                // Passes slot7 together with the label "7".
                activity.openCommentMenu(activity.slot7, "7");
                break;

            case 1:
                final Main_Activity activity_ = (Main_Activity)host;
                activity_.resetUi();
                activity_.showSlot(activity_.slot3);
                break;

            default:
                final City_Comments_List_Activity activity__ = (City_Comments_List_Activity)host;
                activity__.resetUi();
                activity__.openItem(activity__.selectedItem);
        }
    }
}
