package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/** UI runnable; kind 1: Main_Activity has no speech engine, voice alerts are off and the user is told. */
public final class NoSpeechEngineRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public NoSpeechEngineRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.voiceEnabled = false;
                activity.showToast(activity.getResources().getString(R.string.toast_no_tts));
                break;
            }
        }
    }
}
