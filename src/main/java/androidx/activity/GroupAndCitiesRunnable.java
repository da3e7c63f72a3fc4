package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.CitiesCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Merged UI runnables of the app. */
public final class GroupAndCitiesRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupAndCitiesRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The marker sheet's group avatar: the marker's group opens.
                ((Main_Activity) target).openGroup(false);
                break;
            case 3:
                // A cities request has ended, with or without cities.
                ((CitiesCallback) target).owner.activity.progressBar.setVisibility(View.GONE);
                break;
            case 4:
                // The group's header has come: the wall shows it.
                ((Group_Messages_List_Activity) target).showGroupInfo();
                break;
        }
    }
}
