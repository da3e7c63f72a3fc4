/*
 * Builds GetPaymentExtrasUseCase for variant 1 and a PayActivityNavigator bound to the component's
 * context for variant 0. Both cast the target to PayComponent. For any other variant the target
 * object itself is returned unchanged, without any cast.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankRepository
import ru.rustore.sdk.pay.internal.coupon.data.repository.CouponRepository
import ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasRepository
import ru.rustore.sdk.pay.internal.payment.extras.domain.GetPaymentExtrasUseCase
import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodCache
import ru.rustore.sdk.pay.internal.payment.method.data.PaymentMethodRepository
import ru.rustore.sdk.pay.internal.presentation.navigation.PayActivityNavigator

internal class NavigationOrExtrasFactory(val variant: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
// paymentMethodCache is read twice and cast once to PaymentMethodRepository and once to
// PaymentMethodCache. The object it holds must therefore satisfy both types.
1 -> { val component = target as PayComponent; GetPaymentExtrasUseCase((component.paymentExtrasRepository.value as PaymentExtrasRepository), (component.couponRepository.value as CouponRepository), (component.paymentMethodCache.value as PaymentMethodRepository), (component.paymentMethodCache.value as PaymentMethodCache), (component.bankRepository.value as BankRepository)) }
0 -> PayActivityNavigator((target as PayComponent).context)
else -> target }


    }
