/*
 * Passes an HTTP response through unchanged unless its status is 400 or higher.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

import ru.rustore.sdk.pay.internal.network.HttpResponse

internal class ResponseValidator(
    private val sessionContext: AnonymousSessionContext,
) : Function1<HttpResponse, HttpResponse> {

    override fun invoke(result: HttpResponse): HttpResponse = result.apply {
        // A status of 404 throws the mapped exception, while 399 returns the same response.
        if (statusCode >= 400) {
            throw sessionContext.exceptionMapper.map(this)
        }
    }
}
