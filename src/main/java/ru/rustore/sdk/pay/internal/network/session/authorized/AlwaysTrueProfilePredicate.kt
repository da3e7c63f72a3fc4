/*
 * Returns a predicate that accepts every user profile it is given.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.user.profile.model.UserProfile

internal inline fun AlwaysTrueProfilePredicate(): (UserProfile) -> Boolean = { it: UserProfile -> true }
