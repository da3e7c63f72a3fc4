// Stand-in for the pay SDK's purchase creation view model (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.pay.internal.presentation.analytics.p;
import ru.rustore.sdk.pay.internal.presentation.navigation.b;
import ru.rustore.sdk.pay.internal.di.a;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.e;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/**
 * The purchase creation screen's view model: f_3 holds the screen's state, h its one-off events.
 * With no billing backend the screen stays loading and no payment starts.
 */
public final class PurchaseCreationViewModel {
    public final BehaviorSubject<PurchaseCreationState> f_3 = new BehaviorSubject<>(PurchaseCreationState.LoadingState.a);
    public final BehaviorSubject<PurchaseCreationEvent> h = new BehaviorSubject<>(null);
    public final PaymentAnalyticsTracker tracker = new PaymentAnalyticsTracker();
    public final e router = new e(new b(null));
    public final a payComponent = new a();
    public boolean closed;

    /** Closes the screen. */
    public final void k() {
        closed = true;
    }

    public final PaymentAnalyticsTracker d() {
        return tracker;
    }

    /** Starts paying invoiceId with the chosen method; with no backend the payment never starts. */
    public final void e(Object method, PurchaseId purchaseId, p type, InvoiceId invoiceId, Object onStarted) {
        tracker.d(type, invoiceId, purchaseId);
    }

    public final e i() {
        return router;
    }

    public final PaymentAnalyticsTracker getAnalytics() {
        return tracker;
    }

    public final a getPayComponent() {
        return payComponent;
    }

    public final Router getPaymentRouter() {
        return new Router(router.a);
    }
}
