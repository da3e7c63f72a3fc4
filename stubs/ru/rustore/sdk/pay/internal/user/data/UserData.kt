// Stand-in for the pay SDK's user data holder (internal.user.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.user.data

class UserData
