/*
 * Backs the bank selection step of a payment flow. On creation it takes its collaborators from the
 * global DependencyContainer and at once starts loading the bank list, publishing screen state
 * through a BehaviorSubject that starts at ViewState.Initial. The load is a GET to api/v1/bank
 * whose response is parsed and mapped in two steps, delivered on the default scheduler and passed
 * to BanksLoadedCallback or ErrorCallback, which both receive this view model. Each started
 * subscription is kept in a list that onCleared cancels. The kind of active purchase, application
 * or product, decides both the analytics type and the shape of the failure result sent through the
 * router.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.bank;

import androidx.datastore.core.BanksLoadedCallback;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;

import kotlinx.coroutines.SingleMapper;

import ru.rustore.sdk.pay.internal.bank.data.BankApi;
import ru.rustore.sdk.pay.internal.bank.data.BankDataHolder;
import ru.rustore.sdk.pay.internal.bank.data.BankDataMapper;
import ru.rustore.sdk.pay.internal.bank.data.BankDataStore;
import ru.rustore.sdk.pay.internal.bank.domain.BankRepository;
import ru.rustore.sdk.pay.internal.bank.domain.BankState;
import ru.rustore.sdk.pay.internal.di.DependencyContainer;
import ru.rustore.sdk.pay.internal.di.PayComponent;
import ru.rustore.sdk.pay.internal.network.connection.HttpRequest;
import ru.rustore.sdk.pay.internal.payment.method.sbp.domain.SbpPaymentRepository;
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeSelector;
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper;
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductType;
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTracker;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseFlow;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseRepository;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseUseCase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.QuantityInfo;
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.reactive.core.Cancellable;
import ru.rustore.sdk.reactive.core.Schedulers;
import ru.rustore.sdk.reactive.single.MapSingle;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;
import ru.rustore.sdk.reactive.subject.SubjectObservable;

/**
 * Built by BankViewModelFactory with the purchase id of the current flow. Constructing it issues
 * one bank-list request per instance.
 */
public final class BankViewModel extends ViewModel {
    public final PurchaseId purchaseId;
    public final ActivePurchaseRepository activePurchaseUseCase;
    public final ApplicationPurchaseRepository applicationPurchaseUseCase;
    public final ProductPurchaseRepository productPurchaseUseCase;
    public final BankRepository bankUseCase;
    public final SbpPaymentRepository sbpPaymentUseCase;
    public final ApplicationPurchaseFlow applicationPurchaseFlow;
    public final ProductPurchaseUseCase productPurchaseFlow;
    public final Router router;
    public final PaymentTypeSelector paymentTypeUseCase;
    public final AnalyticsTracker analytics;
    /**
     * Starts at ViewState.Initial; stateObservable wraps this subject for observers.
     */
    public final BehaviorSubject<ViewState> stateSubject;
    public final SubjectObservable stateObservable;
    /**
     * Cancellable handles for the requests started by this view model. The list is filled in the
     * constructor and emptied of effect in onCleared.
     */
    public final ArrayList subscriptions;

    public BankViewModel(PurchaseId purchaseId) {
        super();
        DependencyContainer dependencyContainer = DependencyContainer.instance;
        // DependencyContainer.instance is null until the pay client is initialized. Creating the view
        // model before that throws here, before any field is set.
        if (dependencyContainer == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it");
        }
        this.purchaseId = purchaseId;
        // Each dependency is resolved once, here, and kept in a field. Later changes to the
        // container are not seen by this instance.
        BankState bankState = (BankState) dependencyContainer.bankState.getValue();
        this.activePurchaseUseCase = (ActivePurchaseRepository) dependencyContainer.activePurchaseRepository.getValue();
        this.applicationPurchaseUseCase = (ApplicationPurchaseRepository) dependencyContainer.applicationPurchaseRepository.getValue();
        this.productPurchaseUseCase = (ProductPurchaseRepository) dependencyContainer.productPurchaseRepository.getValue();
        this.bankUseCase = (BankRepository) dependencyContainer.bankRepository.getValue();
        this.sbpPaymentUseCase = (SbpPaymentRepository) dependencyContainer.sbpPaymentRepository.getValue();
        this.applicationPurchaseFlow = (ApplicationPurchaseFlow) dependencyContainer.applicationPurchaseFlow.getValue();
        this.productPurchaseFlow = (ProductPurchaseUseCase) dependencyContainer.productPurchaseUseCase.getValue();
        this.router = (Router) dependencyContainer.router.getValue();
        this.paymentTypeUseCase = (PaymentTypeSelector) dependencyContainer.paymentTypeSelector.getValue();
        this.analytics = (AnalyticsTracker) dependencyContainer.analyticsTracker.getValue();
        // Every field is assigned before the request below starts, because the callbacks receive
        // this and may run once the response arrives.
        this.stateSubject = new BehaviorSubject<>(ViewState.Initial.INSTANCE);
        this.stateObservable = new SubjectObservable<>(stateSubject);
        this.subscriptions = new ArrayList<>();
        BankDataHolder dataHolder = bankState.dataHolder;
        BankDataStore dataStore = dataHolder.dataStore;
        BankApi bankApi = dataStore.api;
        HttpRequest.Get request = new HttpRequest.Get("api/v1/bank");
        // The response passes through BankListParser, which is given the data store, and then
        // BankDataMapper, which is given the data holder. The callbacks therefore receive mapped
        // bank data, not the raw HTTP result.
        MapSingle source = SingleMapper.map(SingleMapper.map(bankApi.client.execute(request), new okhttp3.internal.cache.BankListParser(1, dataStore)),
                new BankDataMapper(0, dataHolder));
        Lazy defaultSchedulerLazy = Schedulers.defaultSchedulerLazy;
        // Results arrive on the default scheduler: success goes to BanksLoadedCallback (code 2)
        // and failure goes to ErrorCallback. The returned handle is stored so that onCleared can
        // cancel a request still in flight.
        subscriptions.add(com.google.android.gms.common.internal.SingleSubscribe.subscribe(androidx.customview.poolingcontainer.CommentLikeCallback.observeOn(source,
                Schedulers.defaultScheduler()), new BanksLoadedCallback(2, this), new ErrorCallback(this)));
    }

    // Analytics product type of the active purchase, or null when it cannot be determined.
    public static final AnalyticsProductType resolveAnalyticsType(BankViewModel viewModel) {
        // Reads the active purchase at call time. Application gives APPLICATION. Product gives
        // AnalyticsProductMapper's mapping of its productType. A product with no purchase or no
        // type gives null, and so does no active purchase at all. Any other ActivePurchase subtype
        // throws NoWhenBranchMatchedException.
        ActivePurchase activePurchase = viewModel.activePurchaseUseCase.getActivePurchase();
        AnalyticsProductType type;
        if (activePurchase instanceof ActivePurchase.Application) {
            type = AnalyticsProductType.APPLICATION;
        } else {
            if (activePurchase instanceof ActivePurchase.Product) {
                ProductPurchase productPurchase = viewModel.productPurchaseUseCase.getProductPurchase();
                if (productPurchase != null) {
                    ProductType productType = productPurchase.productType;
                    if (productType != null) {
                        return AnalyticsProductMapper.map(productType);
                    }
                }
            } else if (activePurchase != null) {
                throw new NoWhenBranchMatchedException();
            }
            type = null;
        }
        return type;
    }

    @Override
    public final void onCleared() {
        // Cancels every stored handle but leaves the list as is.
        for (Cancellable subscription : (ArrayList<Cancellable>) subscriptions) {
            subscription.cancel();
        }
    }

    // Sends a failure result for the active purchase to the router.
    public final void reportFailure(Throwable error) {
        // Reads the active purchase when called. A null active purchase throws
        // RuStorePayInvalidActivePurchase, and an ActivePurchase of any other subtype sends
        // nothing.
        ActivePurchase activePurchase = activePurchaseUseCase.getActivePurchase();
        if (activePurchase instanceof ActivePurchase.Application) {
            ApplicationPurchase purchase = applicationPurchaseUseCase.getApplicationPurchase();
            // The repository may hold no purchase. Every field then becomes null, and the result
            // still carries the error.
            PurchaseType kind = purchase != null ? purchase.purchaseType : null;
            PurchaseId id = purchase != null ? purchase.purchaseId : null;
            InvoiceId invoice = purchase != null ? purchase.invoiceId : null;
            ResultDomain.Application.ApplicationFailureResult result = new ResultDomain.Application.ApplicationFailureResult(id,
                    invoice, kind, error);
            // The failure goes out through the router's result channel. This method only sends the
            // result.
            router.resultChannel.send(result);
        } else if (activePurchase instanceof ActivePurchase.Product) {
            ProductPurchase purchase = productPurchaseUseCase.getProductPurchase();
            PurchaseId id = purchase != null ? purchase.purchaseId : null;
            InvoiceId invoice = purchase != null ? purchase.invoiceId : null;
            OrderId orderId = purchase != null ? purchase.orderId : null;
            QuantityInfo quantityInfo;
            Quantity quantity;
            // quantity stays null when either the purchase or its quantityInfo is missing.
            if (purchase != null && (quantityInfo = purchase.quantityInfo) != null) {
                quantity = quantityInfo.getQuantity();
            } else {
                quantity = null;
            }
            ProductId productId = purchase != null ? purchase.productId : null;
            PurchaseType purchaseType = purchase != null ? purchase.purchaseType : null;
            ProductType category = purchase != null ? purchase.productType : null;
            // Boxed, so that a missing purchase gives null rather than false.
            Boolean autoRenew = purchase != null ? Boolean.valueOf(purchase.autoRenew) : null;
            ResultDomain.Product.ProductFailureResult result = new ResultDomain.Product.ProductFailureResult(orderId,
                    id,
                    productId,
                    invoice,
                    quantity,
                    purchaseType,
                    autoRenew,
                    category,
                    error);
            router.resultChannel.send(result);
        } else if (activePurchase == null) {
            throw new RuStorePaymentException.RuStorePayInvalidActivePurchase();
        }
    }
}
