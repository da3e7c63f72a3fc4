// Stand-in for the pay SDK's payment-method row click callback (internal.payment.data):
// it gets the payment method clicked.
package ru.rustore.sdk.pay.internal.payment.data

typealias PaymentMethodClickCallback = (Any) -> Unit
