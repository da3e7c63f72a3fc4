/*
 * Dismisses the router's bottom sheet if one is held and ignores its Unit input.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal class DismissSheetCallback(
    private val viewModel: SuccessReceiptViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        viewModel.router.sheetHolder.bottomSheet?.dismiss()
    }
}
