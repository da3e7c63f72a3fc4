// Stand-in for the pay SDK's payment method (internal.payment.method.domain): the backend that
// offers methods is not rebuilt, so none is ever listed (no saved cards).
package ru.rustore.sdk.pay.internal.payment.method.domain

sealed interface PaymentMethod
