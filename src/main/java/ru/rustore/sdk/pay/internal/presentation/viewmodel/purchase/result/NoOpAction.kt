/*
 * Function object that does nothing, for places needing a no-argument action.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        // No operation.
    }
}
