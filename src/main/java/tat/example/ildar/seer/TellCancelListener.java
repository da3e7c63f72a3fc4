package tat.example.ildar.seer;

import android.content.DialogInterface;

/** "Not now" on the tell-friends prompt: the prompt closes and comes again on a later launch. */
public final class TellCancelListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public TellCancelListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
    }
}
