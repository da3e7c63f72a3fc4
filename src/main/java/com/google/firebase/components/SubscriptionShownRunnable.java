package com.google.firebase.components;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * UI runnable; kind 2 shows the paywall's existing subscription
 * (its description from PurchasesCheckCallback) in place of the plans and the pay button.
 */
public final class SubscriptionShownRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public SubscriptionShownRunnable(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
                activity.progressView.setVisibility(View.INVISIBLE);
                activity.monthOptionView.setVisibility(View.GONE);
                activity.yearOptionView.setVisibility(View.GONE);
                activity.payButton.setVisibility(View.GONE);
                activity.termsText.setText((String) payload);
                return;
            }
        }
    }
}
