/*
 * Finds the store's payment info service, binds to it, and passes its result to the caller's
 * callbacks, unbinding afterwards. The checks run in order: the store is installed, the service
 * resolves, then the binding starts. The first two checks throw synchronously instead of calling
 * onError.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.util.isPackageInstalled
import ru.rustore.sdk.pay.model.PackageName

internal object PaymentServiceConnector {

    fun bindPaymentService(
        context: Context,
        packageName: PackageName,
        requireRuStoreApp: Boolean,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Either of the two store packages counts as installed.
        if (!isPackageInstalled(context, "ru.vk.store.qa") &&
            !isPackageInstalled(context, "ru.vk.store")
        ) {
            throw RuStoreNotInstalledException()
        }

        val intent =
            Intent("ru.vk.store.provider.RuStorePaymentInfoProvider")

        val resolveInfoList = context.packageManager.queryIntentServices(intent, 0)

        // Only the first resolved service is used; an empty list means the installed store does
        // not offer this service.
        val componentName = resolveInfoList.firstOrNull()?.serviceInfo?.let { ComponentName(it.packageName, it.name) }
            ?: throw RuStoreOutdatedException()

        intent.component = componentName

        // Lets the callbacks unbind the very connection they were delivered through
        val connectionHolder: Ref.ObjectRef<ServiceConnection?> = Ref.ObjectRef()

        val connection = PaymentInfoServiceConnection(
            packageName,
            requireRuStoreApp,
            ConnectionReleaseOnSuccess(onSuccess, context, connectionHolder),
            ConnectionReleaseOnError(onError, context, connectionHolder)
        )

        // Set before bindService so the release wrappers can find the connection when a callback
        // fires.
        connectionHolder.element = connection

        // Results arrive only through the connection's callbacks, which also release the binding.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
}
