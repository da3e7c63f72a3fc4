// Stand-in for the RuStore user-profile SDK's profile model (ru.rustore.sdk.user.profile.model):
// the RuStore app is not rebuilt, so no profile is ever read.
package ru.rustore.sdk.user.profile.model

class UserProfile() {
    constructor(context: android.content.Context) : this()
}
