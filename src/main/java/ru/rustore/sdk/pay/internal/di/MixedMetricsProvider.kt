/*
 * Returns a ProductInteractor for selector 0, a GetBanksUseCase for selector 1, or otherwise a log
 * string describing a batch of metrics records. The first two branches need a PayComponent
 * container; the last needs a List of MetricsEventRecord.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.metrics.internal.MetricsEventRecord
import ru.rustore.sdk.metrics.internal.MetricsEventUuid
import ru.rustore.sdk.pay.ProductInteractor
import ru.rustore.sdk.pay.internal.bank.domain.GetBanksUseCase

class MixedMetricsProvider(val selector: Int, val dependencyContainer: Any) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val component = dependencyContainer as PayComponent
            val productRepository = component.productRepository
            ProductInteractor(productRepository)
        }

        1 -> {
            val component = dependencyContainer as PayComponent
            val bankRepository = component.bankRepository
            GetBanksUseCase(bankRepository)
        }

        else -> {
            val list = dependencyContainer as List<*>
            // Each element is cast to MetricsEventRecord and rewrapped, so a non-record element
            // throws, and an empty list gives the message ending in "[]".
            val uuids = list.map { MetricsEventUuid((it as MetricsEventRecord).uuid) }
            ("Getting first 10 from storage: " + uuids)
        }
    }
}
