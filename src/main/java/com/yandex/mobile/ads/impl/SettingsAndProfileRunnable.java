package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * The app's UI runnables, by kind; kind 1 shows or hides the traffic layer of the
 * main map as the "ProbkiInfo" setting says; kind 2 reads Group_Comments_List_Activity's block list and liked
 * posts and comments from the settings (in the background, before the post arrives); kind 4 follows the creation of My_Profile_Activity's
 * profile: the account's photo becomes the avatar, or the profile is loaded again.
 */
public final class SettingsAndProfileRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SettingsAndProfileRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.map.setTrafficEnabled(activity.trafficInfo);
                return;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.loadBlockedUsers(true);
                activity.loadLikedMessages();
                activity.loadLikedComments();
                return;
            }
            case 4: {
                // The server profile was created after sign-in: the Google account's photo becomes the
                // avatar (ImageDownloadTask uploads it, then the profile is loaded again); without a
                // photo My_Profile_Activity loads the profile at once.
                My_Profile_Activity activity = (My_Profile_Activity) target;
                if (activity.account != null && activity.account.getPhotoUrl() != null) {
                    activity.new ImageDownloadTask().execute(activity.account.getPhotoUrl().toString());
                    return;
                }
                My_Profile_Activity.LoadProfile.load(activity.new LoadProfile());
                return;
            }
        }
    }
}
