// Stand-in for the pay SDK's purchase result view model (internal.presentation.viewmodel.purchase.result): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result;

import ru.rustore.sdk.pay.internal.di.a;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/** The purchase result screen's view model: f_3 holds the result shown, d_3 is the pay component. */
public final class PurchaseResultViewModel {
    public final BehaviorSubject<PurchaseResult> f_3 = new BehaviorSubject<>(new PurchaseResult.Progress(false));
    public final a d_3 = new a();
    public final PaymentAnalyticsTracker tracker = new PaymentAnalyticsTracker();

    public final PaymentAnalyticsTracker c() {
        return tracker;
    }

    public final PaymentAnalyticsTracker getAnalytics() {
        return tracker;
    }

    public final a getPayComponent() {
        return d_3;
    }

    public final BehaviorSubject<PurchaseResult> getState() {
        return f_3;
    }

    /** The result screen's state while the result is awaited. */
    public final PurchaseResult createState(boolean sandboxEnabled) {
        return new PurchaseResult.Progress(sandboxEnabled);
    }

    /** A failed status check leaves the screen as it is: billing answers unpaid, so no result is awaited. */
    public final void handleError() {
    }
}
