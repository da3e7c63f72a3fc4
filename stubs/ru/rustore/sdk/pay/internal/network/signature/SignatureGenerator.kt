// Stand-in for the pay SDK's signature generator (internal.network.signature): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.signature

class SignatureGenerator
