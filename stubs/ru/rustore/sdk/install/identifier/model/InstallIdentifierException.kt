// Stand-in for the RuStore install-identifier SDK's errors: the component was created twice.
package ru.rustore.sdk.install.identifier.model

sealed class InstallIdentifierException(message: String) : RuntimeException(message) {
    class AlreadyInitialized : InstallIdentifierException("Install identifier component is already initialized")
}
