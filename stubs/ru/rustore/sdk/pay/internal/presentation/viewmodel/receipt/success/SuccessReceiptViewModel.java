// Staged-build scaffold (issue 6): stands in for the first-commit SuccessReceiptViewModel.kt, which is on the exclude
// list until the pay SDK's DI join lands; holds only what the app's merged receipt.success.a reads. Delete it then.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SuccessReceiptViewModel {
    public final Navigation navigation = new Navigation();

    public static final class Navigation {
        public final SheetHost sheetHost = new SheetHost();
    }

    public static final class SheetHost {
        public BottomSheetDialogFragment bottomSheet;
    }
}
