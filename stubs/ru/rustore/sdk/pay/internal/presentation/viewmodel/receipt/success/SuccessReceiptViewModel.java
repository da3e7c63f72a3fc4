// Staged-build scaffold (issue 6): stands in for the first-commit SuccessReceiptViewModel.kt, which is on the exclude
// list until the pay SDK's DI join lands; holds only what the app's merged receipt.success.a reads, as
// SuccessReceiptViewModel.kt names it. Delete it then.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success;

import ru.rustore.sdk.pay.internal.presentation.navigation.b;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router;

public final class SuccessReceiptViewModel {
    private final Router router = new Router(new b(null));

    public final Router getRouter() {
        return router;
    }
}
