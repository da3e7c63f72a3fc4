/*
 * Stores the selected theme position on the creating activity, where MessageSendClickListener
 * later sends it as theme_message; clearing the selection keeps the last stored position.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.AdapterView;

public final class ThemeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Group_Create_Message_Activity activity;

    public ThemeSelectedListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.themePosition = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
