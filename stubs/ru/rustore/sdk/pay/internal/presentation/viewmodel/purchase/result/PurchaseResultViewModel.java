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
}
