package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import ru.rustore.sdk.reactive.single.SingleEmitter

/** Asks the RuStore app for the payment info; the session loaders name ServiceBinder so. */
internal fun AuthorizedPaymentInfoLoader(
    connector: PaymentServiceConnector,
    context: Context,
    forceRefresh: Boolean,
): (SingleEmitter<String>) -> Unit = ServiceBinder(connector, context, forceRefresh)
