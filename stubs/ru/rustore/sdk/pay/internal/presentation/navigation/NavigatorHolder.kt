// Stand-in for the pay SDK's navigator holder (internal.presentation.navigation): built by the SDK's DI for the component's
// context; the pay sheet is never opened.
package ru.rustore.sdk.pay.internal.presentation.navigation

import android.content.Context

class NavigatorHolder(
    context: Context,
) : FragmentNavigator(context), NavigationStore
