/*
 * Stateless callback that does nothing when invoked, serving as an empty action.
 */
package ru.rustore.sdk.reactive.observable

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
