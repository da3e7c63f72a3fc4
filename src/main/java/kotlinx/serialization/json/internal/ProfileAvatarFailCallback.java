/*
 * Picasso callback for My_Profile_Activity's avatar load. Success does nothing, so the loaded
 * image stays in place; an error replaces whatever avatarView shows with the empty-avatar
 * drawable.
 */
package kotlinx.serialization.json.internal;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Picasso callback: My_Profile_Activity's avatar failed to load, the empty one shows. */
public final class ProfileAvatarFailCallback implements Callback {
    public final My_Profile_Activity activity;

    public ProfileAvatarFailCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        activity.avatarView.setImageResource(R.drawable.empty_avatar);
    }
}
