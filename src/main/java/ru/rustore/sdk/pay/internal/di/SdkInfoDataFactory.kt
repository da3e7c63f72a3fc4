package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoDataSource

/**
 * Each invoke yields a new SdkInfoDataSource; it takes no dependencies.
 */
internal object SdkInfoDataFactory : Function0<Any> {
    override fun invoke(): Any = SdkInfoDataSource()
}
