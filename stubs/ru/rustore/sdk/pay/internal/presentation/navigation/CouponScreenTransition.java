// Stand-in for the pay SDK's screen transition (internal.presentation.navigation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation;

import androidx.fragment.app.Fragment;

/** The transition that shows fragment through navigator. */
public final class CouponScreenTransition {
    public final SheetNavigator navigator;
    public final Fragment fragment;

    public CouponScreenTransition(SheetNavigator navigator, Fragment fragment) {
        this.navigator = navigator;
        this.fragment = fragment;
    }
}
