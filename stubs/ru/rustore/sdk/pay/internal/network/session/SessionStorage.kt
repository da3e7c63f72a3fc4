// Stand-in for the pay SDK's session store (internal.network.session): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.session

class SessionStorage
