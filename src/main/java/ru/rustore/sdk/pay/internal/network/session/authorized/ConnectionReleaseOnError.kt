/*
 * Wraps an error callback so that the payment service connection is released once the error has
 * been reported.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindPaymentService

internal class ConnectionReleaseOnError(
    private val onError: (Throwable) -> Unit,
    private val context: Context,
    private val connectionRefHolder: Ref.ObjectRef<ServiceConnection?>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onError(throwable)
        // Reads the holder when called, so it gets the connection stored after this wrapper was
        // built; unbinding runs after onError.
        unbindPaymentService(context, connectionRefHolder.element)
    }
}
