/*
 * Builds the network RequestFactory for variant 0 and a ProductRemoteDataSource for any other
 * variant, both from the PayComponent. Variant 0 also treats the component as a
 * DependencyContainer to reach its clock and json values. That variant therefore needs a component
 * object that is a container as well.
 */
package ru.rustore.sdk.pay.internal.di

import javax.net.ssl.SSLSocketFactory
import ru.rustore.sdk.pay.internal.network.JsonSerializer
import ru.rustore.sdk.pay.internal.network.NetworkConfig
import ru.rustore.sdk.pay.internal.network.appversion.AppVersionProvider
import ru.rustore.sdk.pay.internal.network.connection.RequestFactory
import ru.rustore.sdk.pay.internal.network.deviceid.DeviceIdProvider
import ru.rustore.sdk.pay.internal.network.ssl.SslContextProvider
import ru.rustore.sdk.pay.internal.product.data.ProductRemoteDataSource

internal class ConnectionOrProductFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        // SDK info comes from the static PayComponent.getSdkInfoData helper. The other six
        // arguments are cast from component or container values and passed in the constructor's
        // positional order.
        0 -> { val container =     component as DependencyContainer     ; RequestFactory(PayComponent.getSdkInfoData(component), (component.sslSocketFactory.value as SSLSocketFactory), (container.clock.value as SslContextProvider), (component.deviceIdProvider.value as DeviceIdProvider), (component.networkAppVersionProvider.value as AppVersionProvider), (container.json.value as JsonSerializer), (component.urlDataSource.value as NetworkConfig)) }
        else -> ProductRemoteDataSource(component.consoleApplicationId, (component.requestFactory.value as RequestFactory), com.google.android.material.textfield.r()) }


    }
