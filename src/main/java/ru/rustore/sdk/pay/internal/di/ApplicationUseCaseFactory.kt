/*
 * Builds SaveApplicationPurchaseUseCase for variant 0 and PaymentController for any other variant,
 * taking every dependency from the given PayComponent. Each dependency is read from a component
 * property's value and cast, so a mismatched type fails the cast only when the factory runs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.PaymentController
import ru.rustore.sdk.pay.internal.payment.operationid.domain.ClearPaymentOperationIdUseCase
import ru.rustore.sdk.pay.internal.presentation.navigation.PayActivityNavigator
import ru.rustore.sdk.pay.internal.purchase.active.domain.SetActivePurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.application.domain.SaveApplicationPurchaseUseCase
import ru.rustore.sdk.pay.internal.purchase.result.domain.ObservePurchaseResultUseCase

internal class ApplicationUseCaseFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    /**
     * Any variant other than 0, including negative values, yields the PaymentController. It
     * receives the active purchase setter, the result observer, the operation id clearer and the
     * activity navigator, in that positional order.
     */
    override fun invoke(): Any = when (variant) {
        0 -> SaveApplicationPurchaseUseCase((component.applicationPurchaseRepository.value as ApplicationPurchaseRepository))
        else -> PaymentController((component.activePurchaseUseCase.value as SetActivePurchaseUseCase), (component.getPurchaseResultUseCase.value as ObservePurchaseResultUseCase), (component.clearPaymentOperationIdUseCase.value as ClearPaymentOperationIdUseCase), (component.payActivityNavigator.value as PayActivityNavigator)) }


    }
