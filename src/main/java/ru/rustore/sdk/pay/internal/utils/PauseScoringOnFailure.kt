/*
 * Throwable callback that pauses the repository's scoring client, acting just like
 * PauseScoringOnError and ignoring the error.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository

internal  class PauseScoringOnFailure(
    private val scoringRepository: DeviceScoringRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        scoringRepository.scoringClient.pause()
    }
}
