// Stand-in for the RuStore install-identifier SDK's component: one per process; the RuStore app that hands out the
// identifier is not rebuilt, so its provider only keeps the identifier preferences.
package ru.rustore.sdk.install.identifier.internal.di

import android.content.Context
import ru.rustore.sdk.install.identifier.internal.data.IdentifierPreferences

class InstallIdentifierComponent(context: Context) {
    val installIdentifierProvider = IdentifierPreferences(
        context.getSharedPreferences("install_identifier", Context.MODE_PRIVATE)
    )

    class Factory

    companion object {
        @JvmStatic
        var instance: InstallIdentifierComponent? = null
    }
}
