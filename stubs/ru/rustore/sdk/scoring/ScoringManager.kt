// Stand-in for the RuStore device-scoring SDK's manager (ru.rustore.sdk.scoring): the scoring service is not rebuilt;
// it hands out the session id that the pay SDK's requests carry.
package ru.rustore.sdk.scoring

import java.util.UUID

class ScoringManager {
    @Volatile
    private var sessionId = UUID.randomUUID().toString()

    fun refresh() {
        sessionId = UUID.randomUUID().toString()
    }

    fun getSessionId(tag: String): String = sessionId
}
