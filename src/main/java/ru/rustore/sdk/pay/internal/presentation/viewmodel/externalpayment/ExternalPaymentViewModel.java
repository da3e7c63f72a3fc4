/*
 * Backs the external payment step. It fixes the purchase current at creation into its initial view
 * state and later turns an error into a failure result for that purchase. The constructor reads
 * the active purchase from the global container and wraps the matching application or product
 * purchase in ViewState.Application or ViewState.Product, so the state subject never starts empty.
 * buildResult reads the state subject, not the repositories, so the result describes the purchase
 * seen at creation. Its only cleanup is cancelling subscription, when one has been set.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.externalpayment;

import androidx.lifecycle.ViewModel;

import kotlin.NoWhenBranchMatchedException;

import ru.rustore.sdk.pay.internal.di.PayComponent;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.reactive.observable.CallbackObserver;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;
import ru.rustore.sdk.reactive.subject.SubjectObservable;

public final class ExternalPaymentViewModel extends ViewModel {
    /**
     * Public and mutable. onCleared cancels it only when it is not null.
     */
    public CallbackObserver subscription;
    public final PayComponent container;
    public final PurchaseId purchaseId;
    public final BehaviorSubject<ViewState> stateSubject;
    public final SubjectObservable stateObservable;

    //Основной конструктор
    public ExternalPaymentViewModel(PurchaseId purchaseId) {
        super();
        // Throws in the same way as BankViewModel when the pay client is not initialized.
        PayComponent container = ru.rustore.sdk.pay.internal.di.DependencyContainer.instance;
        if (container == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it");
        }
        ViewState initial;
        this.container = container;
        this.purchaseId = purchaseId;
        // For an Application or Product active purchase, the matching purchase must exist, or
        // IllegalArgumentException is thrown. No active purchase throws
        // RuStorePayInvalidActivePurchase, and any other subtype throws
        // NoWhenBranchMatchedException.
        ActivePurchase active = ((ActivePurchaseRepository) this.container.activePurchaseRepository.getValue()).getActivePurchase();
        if (active instanceof ActivePurchase.Application) {
            ApplicationPurchase purchase = ((ApplicationPurchaseRepository) this.container.applicationPurchaseRepository.getValue()).getApplicationPurchase();
            if (purchase == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            initial = new ViewState.Application(purchase);
        } else {
            if (!(active instanceof ActivePurchase.Product)) {
                if (active == null) {
                    throw new RuStorePaymentException.RuStorePayInvalidActivePurchase();
                }
                throw new NoWhenBranchMatchedException();
            }
            ProductPurchase purchase = ((ProductPurchaseRepository) this.container.productPurchaseRepository.getValue()).getProductPurchase();
            if (purchase == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            initial = new ViewState.Product(purchase);
        }
        // The initial state is always Application or Product, never an empty placeholder.
        this.stateSubject = new BehaviorSubject<>(initial);
        this.stateObservable = new SubjectObservable<>(stateSubject);
    }

    @Override
    public final void onCleared() {
        CallbackObserver it = this.subscription;
        if (it != null) {
            it.cancel();
        }
    }

    public final ResultDomain buildResult(Throwable error) {
        // Uses the current state value. Only Application and Product are handled; any other value
        // throws NoWhenBranchMatchedException.
        ViewState value = this.stateSubject.value;
        ResultDomain result;
        if (value instanceof ViewState.Application) {
            ApplicationPurchase purchase = ((ViewState.Application) value).purchase;
            PurchaseType kind = purchase.purchaseType;
            PurchaseId id = purchase.purchaseId;
            InvoiceId invoice = purchase.invoiceId;
            // Returns the result without sending it, so the caller decides where it goes.
            result = new ResultDomain.Application.ApplicationFailureResult(id, invoice, kind, error);
        } else {
            if (!(value instanceof ViewState.Product)) {
                throw new NoWhenBranchMatchedException();
            }
            // The constructor refused null purchases, so fields are read directly. quantityInfo is
            // dereferenced without a check, so it must be set on the product purchase.
            ProductPurchase purchase = ((ViewState.Product) value).purchase;
            PurchaseId id = purchase.purchaseId;
            InvoiceId invoice = purchase.invoiceId;
            OrderId orderId = purchase.orderId;
            Quantity quantity = purchase.quantityInfo.getQuantity();
            ProductId productId = purchase.productId;
            PurchaseType purchaseType = purchase.purchaseType;
            Boolean autoRenew = purchase.autoRenew;
            result = new ResultDomain.Product.ProductFailureResult(orderId, id, productId, invoice, quantity, purchaseType, autoRenew, purchase.productType, error);
        }
        return result;
    }
}
