// Stand-in for the pay SDK's public key api (internal.network.publickey.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.publickey.data

class PublicKeyApi(
    val sessionRepository: Any?,
) : PublicKeyRemoteSource, PublicKeyRemoteDataSource
