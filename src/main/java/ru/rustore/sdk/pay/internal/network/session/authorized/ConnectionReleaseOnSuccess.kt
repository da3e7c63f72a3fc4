/*
 * Wraps a success callback so that the payment service connection is released once the value has
 * been delivered.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindPaymentService

internal class ConnectionReleaseOnSuccess(
    private val onSuccess: (String) -> Unit,
    private val context: Context,
    private val connectionRefHolder: Ref.ObjectRef<ServiceConnection?>
) : (String) -> Unit {
    override fun invoke(paymentInfoValue: String) {
        onSuccess(paymentInfoValue)
        // Reads the holder when called, so it gets the connection stored after this wrapper was
        // built; unbinding runs after onSuccess.
        unbindPaymentService(context, connectionRefHolder.element)
    }
}
