// Stand-in for the pay SDK's anonymous session provider (internal.network.session.anonymous): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.session.anonymous

class AnonymousSessionProvider(
    val applicationData: Any?,
    val context: Any?,
)
