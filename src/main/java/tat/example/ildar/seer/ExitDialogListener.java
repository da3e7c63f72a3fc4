package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public ExitDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main_Activity mainActivity = activity;
        // Does nothing once the activity is finishing; otherwise the work runs on a new thread and
        // the dialog closes.
        if (!mainActivity.isFinishing()) {
            mainActivity.playClickSound();
            new Thread(new VisibilityRunnable(0, mainActivity)).start();
            dialog.cancel();
        }
    }
}
