// Stand-in for the pay SDK's app version source (internal.appversion.data): the host app's
// version name, read once from the package manager.
package ru.rustore.sdk.pay.internal.appversion.data

import android.content.Context

class AppVersionDataSource(context: Context) {
    @JvmField
    val versionName: Lazy<String> = lazy {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}
