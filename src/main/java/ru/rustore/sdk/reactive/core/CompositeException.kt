package ru.rustore.sdk.reactive.core

/**
 * Carries the original error as its cause and the errors raised while handling it (a callback
 * that threw) as suppressed exceptions.
 */
class CompositeException(errors: List<Throwable>, cause: Throwable) : RuntimeException(cause) {
    init {
        errors.forEach(::addSuppressed)
    }
}
