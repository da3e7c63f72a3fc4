package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.RouterImpl
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptWrapper
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptMapper

internal class RouterReceiptFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Mode 0 builds the router over the fragment navigator. Any other mode wraps a newly built
        // ReceiptMapper in a ReceiptWrapper.
        return when (mode) {
            0 -> RouterImpl(
                container.fragmentNavigator,
            )
            else -> ReceiptWrapper(
                receiptMapper = ReceiptMapper(
                    repository = container.receiptRepository,
                ),
            )
        }
    }
}
