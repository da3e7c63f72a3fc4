// Stand-in for the pay SDK's sheet navigator (internal.presentation.navigation): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The pay sheet's navigator: its context, the sheet it shows in and the screen it shows. */
public class SheetNavigator {
    public final Context context;
    public BottomSheetDialogFragment bottomSheet;
    public Fragment current;

    public SheetNavigator(Context context) {
        this.context = context;
    }

    /** Shows fragment as the sheet's current screen. */
    public final void show(Fragment fragment, Object transition) {
        this.current = fragment;
    }

    /** Opens a payment page in the browser. */
    public final void openUrl(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final Fragment getCurrentFragment() {
        return current;
    }

    public final Fragment getFragment() {
        return current;
    }

    public final BottomSheetDialogFragment getBottomSheet() {
        return bottomSheet;
    }
}
