// Stand-in for the pay SDK's purchase creation view model (internal.presentation.viewmodel.purchase.creation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator;
import ru.rustore.sdk.pay.internal.di.SheetComponent;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.CreationRouter;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/**
 * The purchase creation screen's view model: state holds the screen's state, events its one-off events.
 * With no billing backend the screen stays loading and no payment starts.
 */
public final class PurchaseCreationViewModel {
    public final BehaviorSubject<PurchaseCreationState> state = new BehaviorSubject<>(PurchaseCreationState.LoadingState.INSTANCE);
    public final BehaviorSubject<PurchaseCreationEvent> events = new BehaviorSubject<>(null);
    public final PaymentAnalyticsTracker tracker = new PaymentAnalyticsTracker();
    public final CreationRouter router = new CreationRouter(new SheetNavigator(null));
    public final SheetComponent payComponent = new SheetComponent();
    public boolean closed;

    /** Closes the screen. */
    public final void close() {
        closed = true;
    }

    /** Starts paying invoiceId with the chosen method; with no backend the payment never starts. */
    public final void startPayment(Object method, PurchaseId purchaseId, PaySheetProductType type, InvoiceId invoiceId, Object onStarted) {
        tracker.logSheetShown(type, invoiceId, purchaseId);
    }

    public final CreationRouter getCreationRouter() {
        return router;
    }

    public final PaymentAnalyticsTracker getAnalytics() {
        return tracker;
    }

    public final SheetComponent getPayComponent() {
        return payComponent;
    }

    public final Router getPaymentRouter() {
        return new Router(router.navigator);
    }
}
