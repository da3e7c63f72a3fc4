package ru.technoscore_rs.sdk;

import tat.example.ildar.seer.MainSheetCallback;

/** The app's merged UI runnable; kind 1: Main_Activity's marker sheet was hidden, the marker is no longer selected. */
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
            case 1: {
                tat.example.ildar.seer.Main_Activity activity = ((MainSheetCallback) target).activity;
                activity.selectedMarker = null;
                activity.selectedMapMarker = null;
                activity.hideKeyboard();
                break;
            }
        }
    }
}
