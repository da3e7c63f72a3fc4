package ru.technoscore_rs.sdk;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CitiesLoadCallback;

/** The app's merged UI runnable; kind 2: City_Comments_List_Activity loads the comments after the message. */
public final class t implements Runnable {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                City_Comments_List_Activity activity = ((CitiesLoadCallback) target).task.activity;
                City_Comments_List_Activity.CommentsLoadTask.start(activity.new CommentsLoadTask());
                return;
            }
        }
    }
}
