// Stand-in for the pay SDK's SDK-info source (internal.sdkinfo.data): names this SDK in its requests and analytics
// events. The files name it also SdkInfoRepository.
package ru.rustore.sdk.pay.internal.sdkinfo.data

class SdkInfo(val sdkName: String, val sdkType: String, val sdkVersion: String)

open class SdkInfoDataSource {
    fun getSdkInfo(): SdkInfo = SdkInfo("ru.rustore.sdk:pay", "KOTLIN", "10.0.0")
}

typealias SdkInfoRepository = SdkInfoDataSource
