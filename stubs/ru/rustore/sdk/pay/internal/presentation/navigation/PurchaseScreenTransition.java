// Stand-in for the pay SDK's screen transition (internal.presentation.navigation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation;

import androidx.fragment.app.Fragment;

/** The transition that shows a screen of the given kind. */
public final class PurchaseScreenTransition {
    public final int kind;
    public final Fragment fragment;

    public PurchaseScreenTransition(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
