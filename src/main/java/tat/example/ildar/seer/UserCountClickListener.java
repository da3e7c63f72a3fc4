/*
 * Sets toastText to the user-count string before calling showUserCount, so the text is already in
 * place when that method runs. The click sound plays in between.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class UserCountClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public UserCountClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toastText = activity.getResources().getString(R.string.user_count_text);
        activity.playClickSound();
        activity.showUserCount();
    }
}
