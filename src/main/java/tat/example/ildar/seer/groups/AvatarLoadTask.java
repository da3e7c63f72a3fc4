/*
 * Runnable that fills one message row's author header. It always sets the name, and when a user id
 * is present it also loads that user's small avatar as a circle crop with Picasso, passing
 * completion to ImageLoadCallback.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AvatarLoadTask implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String userId;
    public final ImageView avatarView;
    public final TextView nameView;
    public final String displayName;

    public AvatarLoadTask(Group_Messages_List_Activity activity, String userId, ImageView avatarView, TextView nameView, String displayName) {
        this.activity = activity;
        this.userId= userId;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.displayName = displayName;
    }

    @Override
    public void run() {
        // An empty userId skips the avatar and leaves the visibility of both views unchanged, but
        // the name is still set below.
        if(!userId.equals("")) {
            avatarView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            // Avatars are grouped into folders by the id's first three characters, so an id
            // shorter than three throws StringIndexOutOfBoundsException; for id "12345" the URL
            // ends in small/123/12345.jpg.
            String folder = userId.substring(0, 3);
            String finalUrl = activity.baseUrl + "images/users/avatars/small/" + folder + "/" + userId + ".jpg";
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(finalUrl);
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(avatarView,
                    new ImageLoadCallback(
                            activity,
                            displayName,
                            avatarView,
                            userId
                    )
            );
        }
        nameView.setText(displayName);
    }
}
