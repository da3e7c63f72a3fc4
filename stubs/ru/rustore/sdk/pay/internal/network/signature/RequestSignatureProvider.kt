// Stand-in for the pay SDK's request signature provider (internal.network.signature): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.signature

class RequestSignatureProvider(
    val signatureKeyProvider: Any?,
    val signatureGenerator: Any?,
)
