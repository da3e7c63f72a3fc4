// Stand-in for the pay SDK's payment type store and mapper (internal.payment.type.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.type.data

class PaymentTypeMapper
class PaymentTypeRepository(val mapper: PaymentTypeMapper)
