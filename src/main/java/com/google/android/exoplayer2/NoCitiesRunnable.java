package com.google.android.exoplayer2;

import android.view.View;

import tat.example.ildar.seer.cities.Cities_List_Activity;

/** UI runnable; kind 2: no cities were found. */
public final class NoCitiesRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public NoCitiesRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // No cities: a new search empties the list and says so; an empty next page changes nothing.
                Cities_List_Activity activity = (Cities_List_Activity) target;
                if (activity.loadMode == 0) {
                    Cities_List_Activity.cities.clear();
                    activity.citiesList.setAdapter(activity.citiesAdapter);
                    activity.emptyView.setText(text);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                activity.resultName = "";
                break;
            }
        }
    }
}
