/*
 * On a thrown error, emits the state from createState(false), then calls the view model's
 * handleError.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result

internal class PurchaseResultErrorHandler(
    private val viewModel: PurchaseResultViewModel,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.state.emit(
            viewModel.createState(false)
        )
        viewModel.handleError()
    }
}
