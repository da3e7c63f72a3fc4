// Stand-in for the pay SDK's store of the payment info from the RuStore app (internal.network.session.authorized): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.session.authorized

class PaymentInfoStore
