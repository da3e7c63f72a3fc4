// Stand-in for the pay SDK's payment-method and purchase-info UI mappers (internal.presentation.mapper): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.mapper

class PaymentMethodUiMapper
class PurchaseInfoUiMapper
