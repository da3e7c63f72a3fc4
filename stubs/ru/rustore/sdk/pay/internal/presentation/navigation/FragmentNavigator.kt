// Stand-in for the pay SDK's fragment navigator (internal.presentation.navigation): the sheet navigator (SheetNavigator) as the SDK's DI
// reads it.
package ru.rustore.sdk.pay.internal.presentation.navigation

import android.content.Context

abstract class FragmentNavigator(context: Context) : SheetNavigator(context)
