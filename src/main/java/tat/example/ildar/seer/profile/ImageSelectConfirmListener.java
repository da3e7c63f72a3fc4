/*
 * When the user confirms the image choice in a dialog, starts the profile's small-image upload
 * with a new UploadSmallImage, whichever button index is passed.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class ImageSelectConfirmListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public ImageSelectConfirmListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        My_Profile_Activity.UploadSmallImage.upload(activity.new UploadSmallImage());
    }
}
