// Stand-in for the pay SDK's card payment source (no saved cards) (internal.payment.method.card.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.method.card.data

class CardPaymentDataSource
