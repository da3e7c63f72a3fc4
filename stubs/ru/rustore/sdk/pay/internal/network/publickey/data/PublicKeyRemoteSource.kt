// Stand-in for the pay SDK's public key remote source (internal.network.publickey.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.network.publickey.data

interface PublicKeyRemoteSource
