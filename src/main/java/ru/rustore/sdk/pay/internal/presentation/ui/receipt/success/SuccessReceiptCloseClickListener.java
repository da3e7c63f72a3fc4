/*
 * Handles a click in one of two ways, chosen by the which code given at construction, with target
 * cast to the type that code expects. Code 0 treats target as a SuccessReceiptFragment and closes
 * the bottom sheet held by its view model's router. Any other code treats target as Main_Activity
 * and advances its energy-saving mode. A target of the wrong type for its code fails with
 * ClassCastException only when the click arrives.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt.success;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success.SuccessReceiptViewModel;

import tat.example.ildar.seer.Main_Activity;

public final class SuccessReceiptCloseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the receipt-close branch, and every other value is the
     * energy-mode branch.
     */
    public final int which;
    public final Object target;

    public SuccessReceiptCloseClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (which) {
            case 0: {
                BottomSheetDialogFragment bottomSheet = ((SuccessReceiptViewModel) ((SuccessReceiptFragment) target).viewModel.getValue()).getRouter().getSheetHolder().getBottomSheet();
                // The sheet holder may hold no sheet, in which case the click does nothing.
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return;
            }
            default: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // Cycles the energy-saving mode 3 -> 1 -> 2 -> 3 and stores the new value.
                try {
                    int energySaveMode = activity.energySaveMode;
                    // A stored mode other than 1, 2 or 3 matches no branch and is left as it is,
                    // so the click then only plays the sound and refreshes the UI. Modes 1 and 2
                    // also set map type 1, while mode 3 leaves the map type alone.
                    if (energySaveMode == 3) {
                        activity.energySaveMode = 1;
                        activity.map.setMapType(1);
                        activity.applyEnergySaveModeOne();
                        activity.saveInt(1, "energysaveint");
                    } else if (energySaveMode == 1) {
                        activity.energySaveMode = 2;
                        activity.map.setMapType(1);
                        activity.applyEnergySaveModeTwo();
                        activity.saveInt(2, "energysaveint");
                    } else if (energySaveMode == 2) {
                        activity.energySaveMode = 3;
                        activity.applyEnergySaveModeThree();
                        activity.saveInt(3, "energysaveint");
                    }
                } catch (NullPointerException e) {
                }
                // A NullPointerException in the cycle is swallowed and the refresh still runs. For
                // example, with map null, energySaveMode is already changed but the apply call and
                // saveInt are skipped.
                activity.refreshEnergySaveUi();
                return;
            }
        }
    }
}
