package tat.example.ildar.seer.profile;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tat.example.ildar.seer.R;

/**
 * Applies a parsed profile to the views. It touches views, so it must run on the UI thread, where
 * ProfileLoadCallback posts it.
 */
public final class ProfileUpdateTask implements Runnable {
    public final ProfileLoadCallback owner;
    public final String nickname;
    public final String city;
    public final String district;
    public final String interests;
    public final String status;
    public final String usim;
    public final String online;

    public ProfileUpdateTask(ProfileLoadCallback profileLoadCallback, String nickname, String city, String district, String interests, String status, String usim, String online) {
        this.owner = profileLoadCallback;
        this.nickname = nickname;
        this.city = city;
        this.district = district;
        this.interests = interests;
        this.status = status;
        this.usim = usim;
        this.online = online;
    }

    @Override
    public final void run() {
        Other_Profile_Activity.ProfileLoadHandler profileLoadHandler = this.owner.handler;
        Other_Profile_Activity other_Profile_Activity = profileLoadHandler.outer;
        // The value is read but not used.
        int flags = Other_Profile_Activity.NO_FLAGS;
        other_Profile_Activity.getClass();
        String str = this.nickname;
        // An empty nickname shows the anonymous label instead.
        if (!str.equals("")) {
            // blockedText gets the nickname. markerCountText, confirmMarkerText, likeMarkerText
            // and rateText get city, district, interests and status, in that order.
            other_Profile_Activity.blockedText.setText(str);
        } else {
            other_Profile_Activity.blockedText.setText(other_Profile_Activity.getResources().getString(R.string.anonim_text));
        }
        other_Profile_Activity.markerCountText.setText(this.city);
        other_Profile_Activity.confirmMarkerText.setText(this.district);
        other_Profile_Activity.likeMarkerText.setText(this.interests);
        other_Profile_Activity.rateText.setText(this.status);
        // Only "1" counts as online. Any other value, including an empty one, shows offline in
        // colorButton1 with the red circle.
        if (this.online.equals("1")) {
            other_Profile_Activity.onlineText.setText(other_Profile_Activity.getResources().getString(R.string.text_online));
            Other_Profile_Activity outerActivity = profileLoadHandler.outer;
            outerActivity.onlineText.setTextColor(outerActivity.getResources().getColor(R.color.colorRepostGreen));
            profileLoadHandler.outer.onlineImageView.setImageResource(R.drawable.green_circle);
        } else {
            other_Profile_Activity.onlineText.setText(other_Profile_Activity.getResources().getString(R.string.text_offline));
            Other_Profile_Activity outerActivity = profileLoadHandler.outer;
            outerActivity.onlineText.setTextColor(outerActivity.getResources().getColor(R.color.colorButton1));
            profileLoadHandler.outer.onlineImageView.setImageResource(R.drawable.red_circle);
        }
        // usim must parse as an integer or this throws. Non-zero sets serverType to 1 and loads
        // the server avatar; zero shows the empty avatar.
        if (Integer.parseInt(this.usim) != 0) {
            profileLoadHandler.outer.serverType = 1;
            // avatarId needs at least three characters, or substring throws
            // StringIndexOutOfBoundsException.
            String substring = profileLoadHandler.outer.avatarId.substring(0, 3);
            Picasso picasso = Picasso.get();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.constraintlayout.core.widgets.FourPartText.append(urlBuilder, profileLoadHandler.outer.serverUrl, "images/users/avatars/small/", substring, "/");
            urlBuilder.append(profileLoadHandler.outer.avatarId);
            // The URL always ends with the full avatarId followed by ".jpg".
            urlBuilder.append(".jpg");
            RequestCreator request = picasso.load(urlBuilder.toString());
            request.placeholder(R.drawable.empty_ava_comment);
            request.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
            request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(profileLoadHandler.outer.avatarImageView, null);
        } else {
            profileLoadHandler.outer.avatarImageView.setBackgroundResource(R.drawable.empty_ava_comment);
        }
        // 4 is View.INVISIBLE, so the bar is hidden but keeps its layout space.
        profileLoadHandler.outer.progressBar.setVisibility(4);
    }
}
