// Stand-in for the pay SDK's public key store (internal.network.publickey.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.publickey.data

class PublicKeyStore(
    val sharedPreferences: Any?,
) : PublicKeyStorage
