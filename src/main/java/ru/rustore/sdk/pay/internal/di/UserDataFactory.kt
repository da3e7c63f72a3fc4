/*
 * Returns a new UserData on each invoke, built with no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.user.data.UserData

object UserDataFactory: () -> UserData {
    override fun invoke(): UserData = UserData()
}
