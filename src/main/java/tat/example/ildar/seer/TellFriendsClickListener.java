/*
 * Dialog button handler that plays the click sound and saves tellfriends as true. It then builds a
 * short URL carrying the tell_message_text string and an id derived from the content resolver, and
 * cancels the dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.service.ShortUrlGenerator;

public final class TellFriendsClickListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public TellFriendsClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // A finishing activity skips every step, including cancelling the dialog.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            // The flag is saved before the link is generated, so it is stored whatever
            // generateShortUrl does afterwards.
            activity.saveBoolean("tellfriends", true);
            String message = activity.getResources().getString(R.string.tell_message_text);
            String userId = tat.example.ildar.seer.service.DeviceInfo.buildCodeB(activity.getContentResolver());
            new ShortUrlGenerator().generateShortUrl(activity, activity.progressBar, userId, "0", "700", "Tell friends", "", "", message);
            dialog.cancel();
        }
    }
}
