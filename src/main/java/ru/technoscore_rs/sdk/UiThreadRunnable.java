package ru.technoscore_rs.sdk;

import tat.example.ildar.seer.MainSheetCallback;
import tat.example.ildar.seer.cities.MessageLoadCallback;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread steps of the app's screens, chosen by kind. Kind 1: Main_Activity's marker sheet was
 * hidden, the marker is no longer selected; kind 2: City_Comments_List_Activity loads the comments
 * after the message; kind 3: Group_Comments_List_Activity reloads its comments from the first page.
 */
public final class UiThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiThreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                tat.example.ildar.seer.Main_Activity activity = ((MainSheetCallback) target).activity;
                activity.selectedMarker = null;
                activity.selectedMapMarker = null;
                activity.hideKeyboard();
                break;
            }
            case 2: {
                City_Comments_List_Activity activity = ((MessageLoadCallback) target).task.activity;
                City_Comments_List_Activity.CommentsLoadTask.start(activity.new CommentsLoadTask());
                return;
            }
            case 3: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                Group_Comments_List_Activity.commentItems.clear();
                activity.commentAdapter.notifyDataSetChanged();
                activity.endCommentId = 0;
                activity.scrollDirection = 0;
                Group_Comments_List_Activity.CommentsLoader.loadComments(activity.new CommentsLoader());
                return;
            }
        }
    }
}
