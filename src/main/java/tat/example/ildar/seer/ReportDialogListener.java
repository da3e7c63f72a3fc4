/*
 * Dialog item handler for Open_Image_Activity that reacts only to choice 0, playing the click
 * sound and showing the toast_report_sended string as a centred long toast; other choices do
 * nothing.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

public final class ReportDialogListener implements DialogInterface.OnClickListener {

    public final Open_Image_Activity activity;

    public ReportDialogListener(Open_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.playClickSound();
                String reportResults = activity.getResources().getString(R.string.toast_report_sended);
                try {
                    // The toast is skipped while the activity is finishing, and a
                    // BadTokenException from showing it is swallowed, so this click cannot crash
                    // the activity.
                    if (!activity.isFinishing()) {
                        Toast reportToast = Toast.makeText(activity.getApplicationContext(), reportResults, Toast.LENGTH_LONG);
                        reportToast.setGravity(Gravity.CENTER, 0, 0);
                        reportToast.show();
                    }
                } catch (WindowManager.BadTokenException badTokenException) {
                }
                break;
        }
    }
}
