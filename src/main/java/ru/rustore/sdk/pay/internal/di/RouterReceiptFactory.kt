package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.router.RouterImpl
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptWrapper
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptMapper

internal class RouterReceiptFactory(
	val container: PayComponent,
	val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Mode 0 builds the router over the fragment navigator. Any other mode builds the
        // ReceiptMapper.
        return when (mode) {
            0 -> RouterImpl(
                container.navigatorHolder,
            )
            else -> ReceiptMapper(
                    repository = container.receiptRepository,
            )
        }
    }
}
