// Stand-in for the pay SDK's payment-method cache and mappers (no methods offered) (internal.payment.method.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.data

class PaymentMethodCache : PaymentMethodRepository
class PaymentMethodDataMapper
class PaymentMethodResponseMapper
