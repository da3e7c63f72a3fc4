/*
 * Picasso load callback that, for the group-creation screen, swaps the progress bar for the loaded
 * preview image; instances built for the comments list hold no activity and do nothing.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class AvatarLoadCallback implements com.squareup.picasso.Callback {

    public final Group_Create_Activity activity;

    public AvatarLoadCallback(Group_Create_Activity activity) {
        this.activity = activity;
    }

    // The comments list's avatars need nothing done once they have loaded.
    public AvatarLoadCallback(Group_Comments_List_Activity activity) {
        this.activity = null;
    }

    @Override
    public void onSuccess() {
        if (activity == null) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.previewImage.setVisibility(View.VISIBLE);
    }

    /**
     * Failures are ignored, so the progress bar stays visible after a failed load.
     */
    @Override
    public void onError(Exception e) {

    }
}
