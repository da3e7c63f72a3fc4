// Stand-in for the pay SDK's sandbox-mode use case (internal.sandbox.domain): no billing backend, so never sandbox.
package ru.rustore.sdk.pay.internal.sandbox.domain

open class GetSandboxModeUseCase(val sandboxRepository: Any? = null) {
    open fun execute(): Boolean = false
}
