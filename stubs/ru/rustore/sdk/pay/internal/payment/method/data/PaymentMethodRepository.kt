// Stand-in for the pay SDK's payment method repository (internal.payment.method.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.data

interface PaymentMethodRepository
