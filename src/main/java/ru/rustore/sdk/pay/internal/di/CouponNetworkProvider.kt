/*
 * Index 0 builds a coupon network data source over the container's connection client, and any
 * other index builds a sandbox-mode use case over the sandbox data source.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.network.CouponNetworkDataSource
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase

class CouponNetworkProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> CouponNetworkDataSource(
        PayComponent.getConnectionClient(container)
    )
            else -> GetSandboxModeUseCase(
        container.sandboxDataSource.value
    )
        }
    }
}
