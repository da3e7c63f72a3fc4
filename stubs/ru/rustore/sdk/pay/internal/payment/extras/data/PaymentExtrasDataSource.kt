// Stand-in for the pay SDK's payment extras source (internal.payment.extras.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.extras.data

class PaymentExtrasDataSource
