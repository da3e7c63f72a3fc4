// Stand-in for the pay SDK's receipt repository (internal.receipt.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.receipt.data

class ReceiptRepository(
    val connectionClient: Any?,
    val converter: Any?,
)
