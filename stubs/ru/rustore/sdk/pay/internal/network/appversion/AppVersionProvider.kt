// Stand-in for the pay SDK's app version provider (internal.network.appversion): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.network.appversion

interface AppVersionProvider
