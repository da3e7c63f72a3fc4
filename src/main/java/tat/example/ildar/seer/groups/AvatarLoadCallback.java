package tat.example.ildar.seer.groups;

import android.view.View;

public final class AvatarLoadCallback implements com.squareup.picasso.Callback {

    public final Group_Create_Activity activity;

    public AvatarLoadCallback(Group_Create_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.progressBar.setVisibility(View.GONE);
        activity.previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {

    }
}
