/*
 * Click handler on the message composer. It appends one emoji code point and the localized
 * button_dps_text label to the message field, puts the cursor at the end and changes the category
 * spinner.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

/**
 * Слушатель нажатия на кнопку вставки эмодзи «полицейская машина»
 */
public final class InsertPoliceCarEmojiListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;

    public InsertPoliceCarEmojiListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.messageEdit.getText().toString().length() == 0) {
            StringBuilder sb = new StringBuilder();
            // Character.toChars returns two chars here because the code point is above 0xFFFF, so
            // an empty field ends up holding two chars plus the label.
            sb.append(new String(Character.toChars(0x1F694)))
                    .append(activity.getResources().getString(R.string.button_dps_text));
            String text = sb.toString();
            activity.messageEdit.setText(text);
            // Moving the selection to the new length keeps the cursor after the inserted label
            // rather than where setText leaves it.
            activity.messageEdit.setSelection(activity.messageEdit.getText().length());
        } else {
            StringBuilder sb = new StringBuilder();
            // The current text stays in front. For example, "Go" with a 4-char label becomes 2 + 2
            // + 4 = 8 chars, and the cursor is placed at 8.
            sb.append(activity.messageEdit.getText().toString())
                    .append(new String(Character.toChars(0x1F694)))
                    .append(activity.getResources().getString(R.string.button_dps_text));
            String text = sb.toString();
            activity.messageEdit.setText(text);
            activity.messageEdit.setSelection(activity.messageEdit.getText().length());
        }

        // Runs after either branch, so position 1 is selected whatever the field held before.
        activity.categorySpinner.setSelection(1);
    }
}
