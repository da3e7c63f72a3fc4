// Stand-in for the pay SDK's user scoring interactor (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class UserScoringInteractor(
    val userRepository: Any?,
    val deviceScoringRepository: Any?,
)
