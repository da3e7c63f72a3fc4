/*
 * Error callback that pauses the scoring client and ignores the Throwable; withDeviceScoring uses
 * it for failed Singles.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository

internal class PauseScoringOnError(
    private val scoringRepository: DeviceScoringRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        scoringRepository.scoringClient.pause()
    }
}
