/*
 * Applies one loaded profile of another user to the views of Other_Profile_Activity on the UI
 * thread, where ProfileLoadCallback posts it. The constructor only stores the seven string values.
 * run() writes the name, the counts and the rate as text, and switches the online label, its
 * colour and the dot icon. It then either loads the avatar from the server through Picasso or
 * shows the empty-avatar drawable, and finally hides the progress bar.
 */
package tat.example.ildar.seer.profile;

import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tat.example.ildar.seer.R;

public final class ProfileUpdateTask implements Runnable {
    /**
     * The task reaches the activity whose views it updates through owner.handler.outer.
     */
    public final ProfileLoadCallback owner;
    public final String nickname;
    public final String markerCount;
    public final String confirmCount;
    public final String likeCount;
    public final String rate;
    public final String usim;
    /**
     * Only the exact value "1" counts as online. Any other string, an empty one included, shows
     * offline.
     */
    public final String online;

    public ProfileUpdateTask(ProfileLoadCallback profileLoadCallback, String nickname, String markerCount, String confirmCount, String likeCount, String rate, String usim, String online) {
        this.owner = profileLoadCallback;
        this.nickname = nickname;
        this.markerCount = markerCount;
        this.confirmCount = confirmCount;
        this.likeCount = likeCount;
        this.rate = rate;
        this.usim = usim;
        this.online = online;
    }

    @Override
    public final void run() {
        Other_Profile_Activity activity = this.owner.handler.outer;
        String str = this.nickname;
        // An empty nickname shows the anonim_text string instead of a blank name.
        if (!str.equals("")) {
            activity.nameText.setText(str);
        } else {
            activity.nameText.setText(activity.getResources().getString(R.string.anonim_text));
        }
        activity.markerCountText.setText(this.markerCount);
        activity.confirmMarkerText.setText(this.confirmCount);
        activity.likeMarkerText.setText(this.likeCount);
        activity.rateText.setText(this.rate);
        if (this.online.equals("1")) {
            activity.onlineText.setText(activity.getResources().getString(R.string.text_online));
            activity.onlineText.setTextColor(activity.getResources().getColor(R.color.colorRepostGreen));
            activity.onlineImageView.setImageResource(R.drawable.green_circle);
        } else {
            activity.onlineText.setText(activity.getResources().getString(R.string.text_offline));
            activity.onlineText.setTextColor(activity.getResources().getColor(R.color.colorButton1));
            activity.onlineImageView.setImageResource(R.drawable.red_circle);
        }
        // usim must parse as an integer or this throws. Non-zero sets hasAvatar to 1 and loads
        // the server avatar; zero shows the empty avatar.
        if (Integer.parseInt(this.usim) != 0) {
            activity.hasAvatar = 1;
            // The first three characters of avatarId serve as the directory piece of the URL,
            // which is built from the server URL, the small-avatar path, that prefix, a slash,
            // avatarId and ".jpg". For avatarId "abc123" the added pieces are "abc", "/", "abc123"
            // and ".jpg". An avatarId shorter than three characters throws
            // StringIndexOutOfBoundsException.
            String substring = activity.avatarId.substring(0, 3);
            Picasso picasso = Picasso.get();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.constraintlayout.core.widgets.FourPartText.append(urlBuilder, activity.serverUrl, "images/users/avatars/small/", substring, "/");
            urlBuilder.append(activity.avatarId);
            urlBuilder.append(".jpg");
            RequestCreator request = picasso.load(urlBuilder.toString());
            request.placeholder(R.drawable.empty_ava_comment);
            // NO_STORE on both policies keeps the downloaded avatar out of Picasso's disk cache
            // and memory cache.
            request.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
            request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
            // The placeholder shows while the avatar loads, and the result is cropped to a circle
            // before it is set.
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(activity.avatarImageView, null);
        } else {
            // This branch sets a background rather than the image content, and it leaves hasAvatar
            // unchanged.
            activity.avatarImageView.setBackgroundResource(R.drawable.empty_ava_comment);
        }
        // The bar is hidden but keeps its layout space.
        activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
