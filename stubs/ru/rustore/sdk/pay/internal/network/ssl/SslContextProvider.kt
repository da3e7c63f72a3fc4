// Stand-in for the pay SDK's TLS context provider (internal.network.ssl): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.ssl

class SslContextProvider
