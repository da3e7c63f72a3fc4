// Stand-in for the pay SDK's screen transition (internal.presentation.navigation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation;

import androidx.fragment.app.Fragment;

/** The transition that shows fragment through navigator. */
public final class c {
    public final b a;
    public final Fragment b;

    public c(b navigator, Fragment fragment) {
        this.a = navigator;
        this.b = fragment;
    }
}
