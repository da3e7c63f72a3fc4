// Stand-in for the RuStore core SDK's package helpers (ru.rustore.sdk.core.util): is an app
// installed, and let go of a bound service.
package ru.rustore.sdk.core.util

import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager

fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun unbindPaymentService(context: Context, connection: ServiceConnection?) {
    if (connection != null) context.unbindService(connection)
}

object PackageChecker {
    fun Context.isInstalled(packageName: String): Boolean = isPackageInstalled(this, packageName)
}
