// Stand-in for the pay SDK's coupon screen of the payment sheet: the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import androidx.fragment.app.Fragment;

/** The coupon screen: its view model, made when first asked for. */
public final class CouponFragment extends Fragment {
    public kotlin.Lazy<Object> viewModel;
}
