/*
 * Extends PayComponent with lazily built dependencies for the payment code. Each Lazy is created
 * in a field initializer or the constructor, but its value is built only on the first getValue.
 * Constructing the container therefore wires providers without running them. The static volatile
 * instance field lets one container be shared across threads; nothing here assigns it.
 */
package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import androidx.lifecycle.SdkHelpers;

import kotlin.Lazy;
import ru.rustore.sdk.pay.model.ConsoleApplicationId;

public final class DependencyContainer extends PayComponent {

    /**
     * volatile makes a container written by one thread visible to readers on other threads without
     * extra locking.
     */
    public static volatile DependencyContainer instance;

    public final Lazy network;
    public final Lazy auth;
    public final Lazy storage;
    public final Lazy api;
    public final Lazy clock;
    public final Lazy json;
    public final Lazy prefs;
    /** What the bank view model reads; plain stand-ins, since billing is not rebuilt. */
    public final Lazy bankState = SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.bank.domain.BankState(
            new ru.rustore.sdk.pay.internal.bank.data.BankDataHolder(new ru.rustore.sdk.pay.internal.bank.data.BankDataStore(
                    new ru.rustore.sdk.pay.internal.bank.data.BankApi(getConnectionClient(this))))));
    /**
     * Built with no arguments on the first getValue.
     */
    public final Lazy sbpPaymentRepository = SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.payment.method.sbp.domain.SbpPaymentRepository());
    public final Lazy applicationPurchaseFlow = SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseFlow());
    /** The coupon sheet's names for the coupon list repository and the use case that applies a coupon. */
    @SuppressWarnings("unchecked")
    public final Lazy<ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepositoryImpl> couponsUseCase = (Lazy) couponRepositoryImpl;
    /**
     * The raw cast reuses the inherited applyCouponUseCase Lazy rather than wrapping it, so both
     * names yield the same object. This initializer runs after the PayComponent constructor
     * returns.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<ru.rustore.sdk.pay.internal.coupon.domain.usecase.ApplyCouponUseCase> selectCouponUseCase = (Lazy) applyCouponUseCase;

    public static final class Holder {
    }

    public DependencyContainer(
            Context context,
            ConsoleApplicationId consoleApplicationId,
            kotlin.collections.builders.MapBuilder<String, Object> networkProvider
    ) {
        // The superclass constructor runs first, then the field initializers above, then the
        // assignments below.
        super(context, consoleApplicationId, networkProvider);

        // Providers given this can reach the container's other lazies when they are evaluated.
        network = SdkHelpers.lazy(new PaymentAndSignatureProvider(this, 2));
        auth = SdkHelpers.lazy(new androidx.activity.PinnedTrustManagerProvider(1, this));
        clock = SdkHelpers.lazy(SslProvider.INSTANCE);
        json = SdkHelpers.lazy(NetworkProvider.INSTANCE);
        storage = SdkHelpers.lazy(new androidx.activity.ScoringClientProvider(2, context));
        api = SdkHelpers.lazy(new androidx.activity.SessionRepositoryProvider(1, this));
        // Context-backed providers capture the constructor's context argument directly.
        prefs = SdkHelpers.lazy(new ContextValueProvider(2, context));
    }

}
