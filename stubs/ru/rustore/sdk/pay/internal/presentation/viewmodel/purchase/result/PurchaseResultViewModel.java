// Stand-in for the pay SDK's purchase result view model (internal.presentation.viewmodel.purchase.result): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result;

import ru.rustore.sdk.pay.internal.di.SheetComponent;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/** The purchase result screen's view model: state holds the result shown, payComponent is the pay component. */
public final class PurchaseResultViewModel {
    public final BehaviorSubject<PurchaseResult> state = new BehaviorSubject<>(new PurchaseResult.Progress(false));
    public final SheetComponent payComponent = new SheetComponent();
    public final PaymentAnalyticsTracker tracker = new PaymentAnalyticsTracker();

    public final PaymentAnalyticsTracker getAnalytics() {
        return tracker;
    }

    public final SheetComponent getPayComponent() {
        return payComponent;
    }

    public final BehaviorSubject<PurchaseResult> getState() {
        return state;
    }

    /** The result screen's state while the result is awaited. */
    public final PurchaseResult createState(boolean sandboxEnabled) {
        return new PurchaseResult.Progress(sandboxEnabled);
    }

    /** A failed status check leaves the screen as it is: billing answers unpaid, so no result is awaited. */
    public final void handleError() {
    }
}
