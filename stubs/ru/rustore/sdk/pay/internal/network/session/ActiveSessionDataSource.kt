// Stand-in for the pay SDK's active session store (internal.network.session): the session fetched last.
package ru.rustore.sdk.pay.internal.network.session

internal class ActiveSessionDataSource {
    @Volatile
    var session: SessionContract? = null
}
