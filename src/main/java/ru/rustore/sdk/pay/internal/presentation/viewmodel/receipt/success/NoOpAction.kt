/*
 * Does nothing and returns Unit; the view model wraps it as the delayed source.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
