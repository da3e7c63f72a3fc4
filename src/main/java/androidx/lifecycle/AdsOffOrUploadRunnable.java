package androidx.lifecycle;

import android.view.View;
import android.widget.ImageView;

import tat.example.ildar.seer.ServerStatusCallback;
import tat.example.ildar.seer.profile.LargeImageUploadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** UI runnable; kind 2: the server found ad-click fraud, Main_Activity shows no more ads; kind 4: a post's uploaded video shows its play mark; kind 5: My_Profile_Activity's photo is uploaded, the progress dialog closes. */
public final class AdsOffOrUploadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AdsOffOrUploadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((ServerStatusCallback) target).fetcher.activity.interstitialAd = null;
                return;
            case 4:
                // A video of Group_Create_Message_Activity is uploaded: its play mark shows.
                ((ImageView) target).setVisibility(View.VISIBLE);
                return;
            default: {
                My_Profile_Activity.UploadLargeImage upload = ((LargeImageUploadCallback) target).upload;
                if (upload.dialog != null) {
                    upload.dialog.dismiss();
                }
            }
        }
    }
}
