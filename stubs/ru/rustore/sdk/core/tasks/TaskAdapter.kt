// Stand-in for the RuStore core SDK's task-to-Single adapter (ru.rustore.sdk.core.tasks) as the pay SDK uses it to read
// the user's RuStore profile: the RuStore app is not here, so the profile read fails as without the app.
package ru.rustore.sdk.core.tasks

import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.reactive.single.SingleEmitter
import ru.rustore.sdk.user.profile.model.UserProfile

class TaskAdapter(val provider: Any?, val kind: Int, val packageName: String) : (SingleEmitter<UserProfile>) -> Unit {
    override fun invoke(emitter: SingleEmitter<UserProfile>) {
        emitter.onError(RuStoreNotInstalledException())
    }
}
