// Stand-in for the pay SDK's payment types (internal.payment.type.domain) and the selector that keeps the chosen one
// (the SDK's DI builds it over the payment type repository).
package ru.rustore.sdk.pay.internal.payment.type.domain

enum class PaymentTypeDomain { Card, Sbp, SberPay }

class PaymentTypeSelector(
    val paymentTypeRepository: Any? = null,
) {
    @Volatile
    var selected: PaymentTypeDomain? = null
        private set

    fun select(type: PaymentTypeDomain) {
        selected = type
    }
}
