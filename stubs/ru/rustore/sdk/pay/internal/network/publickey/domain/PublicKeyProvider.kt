// Stand-in for the pay SDK's public key provider (internal.network.publickey.domain): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.publickey.domain

class PublicKeyProvider
