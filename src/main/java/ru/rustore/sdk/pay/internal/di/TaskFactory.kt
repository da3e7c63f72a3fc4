package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.core.tasks.TaskCancellation
import ru.rustore.sdk.pay.internal.PaymentProcessor
import ru.rustore.sdk.pay.internal.bank.data.BankRepository
import ru.rustore.sdk.pay.internal.payment.operationid.domain.PaymentOperationIdUseCase
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsStub
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationStore
import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseDataSource
import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseRepositoryImpl
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseRepositoryHolder
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseStorage
import ru.rustore.sdk.pay.internal.purchase.domain.SessionManagerHolder
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseHolder
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseSource
import ru.rustore.sdk.pay.internal.purchase.result.domain.PurchaseResultUseCase
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.pay.internal.user.data.UserData

/**
 * One class serves several products, chosen by kind. The owner must match the type its kind casts
 * it to, or invoke throws ClassCastException.
 */
class TaskFactory private constructor(private val owner: Any, private val kind: Int) : () -> Any {
    /**
     * Kinds 0 to 2 read their dependencies from this component.
     */
    constructor(owner: PayComponent, kind: Int) : this(owner as Any, kind)

    // The error is accepted but not kept
    constructor(task: TaskCancellation, @Suppress("UNUSED_PARAMETER") error: Throwable) : this(task as Any, 3)

    /**
     * Any kind other than 0, 1 or 2 falls to the last branch, which needs an owner of type
     * TaskCancellation and returns Unit.
     */
    override fun invoke(): Any = when(kind) {
        // Each dependency is read through value and cast, so a wrong registration shows up here as
        // a ClassCastException.
        0 -> run { val o = owner as PayComponent; PaymentProcessor(o.purchaseRepository.value as PurchaseStorage, o.purchaseRepositoryHolder.value as PurchaseRepositoryHolder, o.sessionManagerHolder.value as SessionManagerHolder, o.productPurchaseRepository.value as ProductPurchaseHolder, o.productPurchaseRemoteDataSource.value as ProductPurchaseSource, o.activePurchaseUseCase.value as ActivePurchaseUseCase, o.purchaseResultUseCase.value as PurchaseResultUseCase, o.getOperationIdUseCase.value as PaymentOperationIdUseCase, o.userData.value as UserData, o.deviceScoringRepository.value as DeviceScoringRepository, o.navigatorHolder.value as NavigationStore, o.analyticsStub.value as AnalyticsStub) }
        1 -> run { val o = owner as PayComponent; ActivePurchaseRepositoryImpl(o.activePurchaseLocalDataSource.value as ActivePurchaseDataSource) }
        2 -> run { val o = owner as PayComponent; BankRepository(PayComponent.getConnectionClient(o)) }
        else -> run { (owner as TaskCancellation).callback.a(); Unit }
    }
}
