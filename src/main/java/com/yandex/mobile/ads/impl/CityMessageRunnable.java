/*
 * Calls showMessage() on the City_Comments_List_Activity given as target.
 */
package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/** UI runnable; kind 2: City_Comments_List_Activity shows the message it loaded. */
public final class CityMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CityMessageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // There is only a default branch, so the kind value never changes what runs.
            default:
                ((City_Comments_List_Activity) target).showMessage();
        }
    }
}
