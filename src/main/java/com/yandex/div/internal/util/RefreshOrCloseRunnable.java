package com.yandex.div.internal.util;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.SmallImageSendCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** UI runnable; kind 2: Main_Activity shows its panel button once the listeners are set; kind 3: City_Comments_List_Activity's message is gone (not found or deleted), the screen closes; kind 4: Group_Create_Activity hides its progress after an unreadable small image reply; kind 5: My_Profile_Activity loads the profile again. */
public final class RefreshOrCloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshOrCloseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((SmallImageSendCallback) target).task.activity.showProgress(false);
                return;
            case 2:
                ((Main_Activity) target).refreshPanel();
                return;
            case 3:
                ((City_Comments_List_Activity) target).finish();
                return;
            case 5: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
                My_Profile_Activity.LoadProfile.load(activity.new LoadProfile());
            }
        }
    }
}
