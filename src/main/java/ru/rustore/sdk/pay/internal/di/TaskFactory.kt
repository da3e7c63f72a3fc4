/*
 * Builds payment objects from a PayComponent or, for a TaskCancellation, runs its callback,
 * choosing the branch by kind. Kind 0 assembles a PaymentProcessor from twelve component values,
 * kind 1 builds an ActivePurchaseRepositoryImpl, and kind 2 builds a BankRepository over the
 * component's connection client. The owner is stored as Any and cast only when invoke runs, so a
 * PayComponent given a kind above 2 reaches the TaskCancellation cast and throws
 * ClassCastException.
 */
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
 * The private constructor keeps the owner untyped, so both public constructors can share one
 * field.
 */
class TaskFactory private constructor(private val owner: Any, private val kind: Int) : () -> Any {
    /**
     * Callers that pass a PayComponent choose the kind themselves; only 0, 1 and 2 match its
     * branches.
     */
    constructor(owner: PayComponent, kind: Int) : this(owner as Any, kind)

    // The error is accepted but not kept
    constructor(task: TaskCancellation, @Suppress("UNUSED_PARAMETER") error: Throwable) : this(task as Any, 3)

    /**
     * Any kind other than 0, 1 or 2 falls to the last branch, which needs an owner of type
     * TaskCancellation and returns Unit.
     */
    override fun invoke(): Any = when(kind) {
        // Each of the twelve values is cast to the type the PaymentProcessor constructor expects
        // and passed by position, so the order here must match that constructor.
        0 -> run { val component = owner as PayComponent; PaymentProcessor(component.purchaseRepository.value as PurchaseStorage, component.purchaseRepositoryHolder.value as PurchaseRepositoryHolder, component.sessionManagerHolder.value as SessionManagerHolder, component.productPurchaseRepository.value as ProductPurchaseHolder, component.productPurchaseRemoteDataSource.value as ProductPurchaseSource, component.activePurchaseUseCase.value as ActivePurchaseUseCase, component.purchaseResultUseCase.value as PurchaseResultUseCase, component.getOperationIdUseCase.value as PaymentOperationIdUseCase, component.userData.value as UserData, component.deviceScoringRepository.value as DeviceScoringRepository, component.navigatorHolder.value as NavigationStore, component.analyticsStub.value as AnalyticsStub) }
        1 -> run { val component = owner as PayComponent; ActivePurchaseRepositoryImpl(component.activePurchaseLocalDataSource.value as ActivePurchaseDataSource) }
        // The connection client comes from PayComponent's static accessor rather than from a
        // lazily held value of the component.
        2 -> run { val component = owner as PayComponent; BankRepository(PayComponent.getConnectionClient(component)) }
        else -> run { (owner as TaskCancellation).callback.a(); Unit }
    }
}
