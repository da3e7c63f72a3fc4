/*
 * Supplies a new HttpExceptionMapper on each call and takes no inputs.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.HttpExceptionMapper

internal object NetworkClientFactory : () -> Any {
    override fun invoke(): Any {
        return HttpExceptionMapper()
    }
}
