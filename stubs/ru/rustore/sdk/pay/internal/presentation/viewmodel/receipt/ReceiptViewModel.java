// Stand-in for the pay SDK's receipt view model (internal.presentation.viewmodel.receipt): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt;

import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsDependencies;
import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.SheetRouter;
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

/** The receipt screen's view model: state holds the screen's state, router is its router. */
public final class ReceiptViewModel {
    public final BehaviorSubject<ReceiptState> state = new BehaviorSubject<>(ReceiptState.ReceiptIdle.INSTANCE);
    public final SheetRouter router = new SheetRouter(new SheetNavigator(null));
    public String email;
    public final PurchaseRepository purchaseRepository = new PurchaseRepository(null, null);
    /** The analytics collaborators; the SDK's DI hands them in. */
    public AnalyticsDependencies analyticsParams;
    public PurchaseId purchaseId;

    public final BehaviorSubject<ReceiptState> getStateSubject() {
        return state;
    }

    /** Sends the receipt to email; with no billing backend nothing is sent. */
    public final void sendReceipt(String email) {
        this.email = email;
    }
}
