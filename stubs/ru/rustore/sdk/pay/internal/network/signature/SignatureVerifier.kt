// Stand-in for the pay SDK's signature verifier (internal.network.signature): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.signature

class SignatureVerifier(
    val getPublicKeyUseCase: Any?,
    val publicKeyStorage: Any?,
)
