// Stand-in for the pay SDK's sandbox data source (internal.sandbox.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.sandbox.data

class SandboxDataSource(
    val api: Any?,
)
