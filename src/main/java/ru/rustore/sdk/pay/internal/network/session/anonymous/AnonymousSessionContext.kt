/*
 * Bundles what anonymous requests need: a request factory, a scoring manager, a signature factory,
 * an exception mapper and an Android context. Three getters return some of them under other names.
 * The configuration argument is only a constructor parameter and is not stored.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import android.content.Context
import com.google.common.base.b
import ru.rustore.sdk.pay.internal.network.HttpExceptionMapper
import ru.rustore.sdk.pay.internal.network.connection.RequestFactory
import ru.rustore.sdk.scoring.ScoringManager

internal class AnonymousSessionContext(
    val requestFactory: RequestFactory,
    configuration: b,
    val scoringManager: ScoringManager,
    val appSignatureFactory: AppSignatureFactory,
    val exceptionMapper: HttpExceptionMapper,
    val context: Context,
) {
    val sessionIdProvider get() = scoringManager
    val signatureProvider get() = appSignatureFactory
    val networkClient get() = requestFactory.client
}
