package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindPaymentService

/**
 * Reports the error first, then unbinds the connection read from the holder.
 */
internal inline fun ConnectionReleaseOnError(
    noinline onError: (Throwable) -> Unit,
    context: Context,
    connectionRefHolder: Ref.ObjectRef<ServiceConnection?>
): (Throwable) -> Unit = { throwable ->
    onError(throwable)
    unbindPaymentService(context, connectionRefHolder.element)
}
