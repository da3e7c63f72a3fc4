/*
 * For variant 0, builds ClearApplicationPurchaseUseCase over the component's application purchase
 * repository. Any other variant passes the component's PaymentController to the class b and
 * returns the result.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.PaymentController
import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.application.domain.ClearApplicationPurchaseUseCase

internal class ApplicationDomainOrControllerFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> ClearApplicationPurchaseUseCase((component.applicationPurchaseRepository.value as ApplicationPurchaseRepository))
        else -> com.google.android.gms.maps.model.b((component.paymentController.value as PaymentController)) }


    }
