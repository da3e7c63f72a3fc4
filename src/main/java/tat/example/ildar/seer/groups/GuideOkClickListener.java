/*
 * Handles the OK button of the hashtag map's instruction dialog by cancelling that dialog, which
 * closes it; the button index is ignored.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

/** OK on the hashtag map's instructions: closes the dialog. */
public final class GuideOkClickListener implements DialogInterface.OnClickListener {
    public final Group_HashTag_Map_Activity activity;

    public GuideOkClickListener(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
