// Stand-in for the pay SDK's public key repository (internal.network.publickey.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.publickey.data

class PublicKeyRepository(
    val publicKeyRemoteDataSource: Any?,
    val publicKeyStorage: Any?,
    val publicKeyVerifier: Any?,
)
