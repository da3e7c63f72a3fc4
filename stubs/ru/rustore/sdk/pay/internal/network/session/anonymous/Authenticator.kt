// Stand-in for the pay SDK's anonymous-session authenticator (internal.network.session.anonymous): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network.session.anonymous

class Authenticator
