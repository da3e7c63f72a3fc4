// Stand-in for the pay SDK's router (internal.presentation.navigation.router): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation.router;

import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator;

/** A router of the pay sheet: it navigates through its navigator. */
public final class CreationRouter {
    public final SheetNavigator navigator;

    public CreationRouter(SheetNavigator navigator) {
        this.navigator = navigator;
    }
}
