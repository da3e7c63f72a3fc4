/*
 * Returns a new ApplicationDataSource on each invoke, built without arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationDataSource

object ApplicationDataFactory: () -> ApplicationDataSource {
    override fun invoke(): ApplicationDataSource = ApplicationDataSource()
}
