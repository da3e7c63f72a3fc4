package ru.rustore.sdk.reactive.core

/**
 * A stream limited to a number of items completed before that many arrived.
 */
class TakeCountException(message: String) : RuntimeException(message)
