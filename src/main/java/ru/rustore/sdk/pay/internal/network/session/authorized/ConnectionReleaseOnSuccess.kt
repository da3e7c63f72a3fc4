package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindPaymentService

/**
 * Delivers the result first, then unbinds the connection read from the holder at call time.
 */
internal inline fun ConnectionReleaseOnSuccess(
    noinline onSuccess: (String) -> Unit,
    context: Context,
    connectionRefHolder: Ref.ObjectRef<ServiceConnection?>
): (String) -> Unit = { paymentInfoValue ->
    onSuccess(paymentInfoValue)
    unbindPaymentService(context, connectionRefHolder.element)
}
