// Stand-in for the RuStore core SDK's exceptions (ru.rustore.sdk.core.exception): RuStore app
// missing or too old on the device.
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)

class RuStoreNotInstalledException : RuStoreException("RuStore is not installed")

class RuStoreOutdatedException : RuStoreException("RuStore is outdated")
