/*
 * Returns a PurchaseInteractor for selector 0, an AppVersionRepository for selector 1, and
 * otherwise a Fragment's default ViewModel factory. The first two branches cast the container to
 * PayComponent; the last casts it to Fragment, and any other type throws ClassCastException.
 */
package ru.rustore.sdk.pay.internal.di

import androidx.fragment.app.Fragment
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionDataSource
import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository
import ru.rustore.sdk.pay.internal.purchase.domain.PurchaseInteractor

class ViewModelFactoryProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val component = dependencyContainer as PayComponent
                val timeProvider = component.timeProvider
                val purchaseRepository = component.purchaseRepository
                val activePurchaseLocalDataSource = component.activePurchaseLocalDataSource
                return PurchaseInteractor(timeProvider, purchaseRepository, activePurchaseLocalDataSource)
            }

            1 -> {
                val context = (dependencyContainer as PayComponent).context
                // A new AppVersionDataSource wraps the component's context and is held only by the
                // repository built from it.
                val appVersionDataStore = AppVersionDataSource(context)
                return AppVersionRepository(appVersionDataStore)
            }

            else -> {
                val fragment = dependencyContainer as Fragment
                // Nothing is constructed here; the factory comes from the androidx Fragment
                // itself.
                return fragment.defaultViewModelProviderFactory
            }
        }
    }
}
