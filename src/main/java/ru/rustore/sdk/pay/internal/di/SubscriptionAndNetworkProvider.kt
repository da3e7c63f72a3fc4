/*
 * Index 0 builds the subscription purchase repository and index 1 the connection client, both with
 * source cast to PayComponent. Any other index ignores source and returns a Boolean from a
 * reflection check for Tracer classes.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.connection.ConnectionClient
import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionPurchaseRepository

class SubscriptionAndNetworkProvider(
    val index: Int,
    val source: Any,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> SubscriptionPurchaseRepository(
        (source as PayComponent).subscriptionPurchaseDataSource.value,
        (source as PayComponent).subscriptionPurchaseMapper.value
    )
            1 -> {
                val container = source as PayComponent
                val sdkInfoRepository = PayComponent.getSdkInfoData(container)
                val sslSocketFactory = container.sslSocketFactory.value
                // The same container is also cast to DependencyContainer to read SSL pinning, the
                // anonymous session provider and the URL data source, so the index 1 source must
                // be of both types.
                val component = container as DependencyContainer
                val sslPinning = component.sslPinning.value
                val sessionProvider = component.anonymousSessionProvider.value
                val deviceIdProvider = container.deviceIdProvider.value
                val appVersionProvider = container.networkAppVersionProvider.value
                val signatureProvider = container.signatureProvider.value
                val apiConfig = component.urlDataSource.value
                val httpExceptionMapper = container.httpExceptionMapper.value
                ConnectionClient(
                    sdkInfoRepository,
                    sessionProvider,
                    sslSocketFactory,
                    sslPinning,
                    deviceIdProvider,
                    appVersionProvider,
                    signatureProvider,
                    apiConfig,
                    httpExceptionMapper
                )
            }
            else -> {
                // Tracer counts as available unless the build is obfuscated and the full Tracer class is missing.
                var tracerAvailable = true
                var obfuscated = true
                try {
                    // The random term is multiplied by zero, so the character code is 46 whatever
                    // nextInt returns.
                    val className = "ru.ok.tracer.lite.crash.report" +
                        (kotlin.random.Random.nextInt() * Integer.parseInt("0") + 46).toChar() + "SeemsUnused"
                    // The flag becomes false only if the probe class loads under its requested
                    // name. If the class loads under another name, or if loading throws and the
                    // catch swallows the error, the flag stays true.
                    obfuscated = Class.forName(className).name != className
                } catch (e: Throwable) {
                }
                // Only then is ru.ok.tracer.Tracer looked up. The result is false only when the
                // flag stayed true and Tracer cannot be loaded; otherwise it is true.
                if (obfuscated) {
                    var found = 0
                    try {
                        Class.forName("ru.ok.tracer.Tracer")
                        found = 1
                    } catch (e: Throwable) {
                    }
                    if (found == 0) {
                        tracerAvailable = false
                    }
                }
                tracerAvailable
            }
        }
    }
}
