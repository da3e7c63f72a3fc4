// Stand-in for the RuStore SDK core's base exception (RuStore's SDK is not rebuilt).
package ru.rustore.sdk.core.exception

open class RuStoreException(message: String) : RuntimeException(message)
