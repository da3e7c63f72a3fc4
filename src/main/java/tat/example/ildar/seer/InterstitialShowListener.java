package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class InterstitialShowListener implements DialogInterface.OnShowListener {

    public final Main_Activity activity;

    public final String screen;

    public InterstitialShowListener(Main_Activity activity, String screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        try { Thread.sleep(1000); } catch(InterruptedException ie) { Thread.currentThread().interrupt(); }
        // If no ad is loaded, the loading dialog is closed if it is open and the flow continues
        // through continueWithoutAd with the given screen.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.continueWithoutAd(screen);
        }
    }
}
