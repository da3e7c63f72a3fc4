package androidx.lifecycle;

import tat.example.ildar.seer.profile.LargeImageUploadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The app's merged UI runnable; kind 2: the server found ad-click fraud, Main_Activity shows no more ads; kind 4: a post's uploaded video shows its play mark; kind 5: My_Profile_Activity's photo is uploaded, the progress dialog closes. */
public final class w implements Runnable {
    public final int kind;
    public final Object target;

    public w(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((tat.example.ildar.seer.ServerStatusCallback) target).fetcher.activity.interstitialAd = null;
                return;
            case 4:
                // A video of Group_Create_Message_Activity is uploaded: its play mark shows.
                ((android.widget.ImageView) target).setVisibility(android.view.View.VISIBLE);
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
