// Staged-build scaffold (issue 6): stands in for the first-commit CouponViewModel.kt, which is on the exclude list until
// the pay SDK's DI join lands; holds only what the app's merged CouponClickListener calls, as CouponViewModel.kt names
// it. Delete it then.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon;

import java.util.List;

import ru.rustore.sdk.pay.internal.presentation.model.CouponInput;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.reactive.subject.BehaviorSubject;

public final class CouponViewModel {
    private final BehaviorSubject<CouponViewState> stateSubject = new BehaviorSubject<>(CouponViewState.Initial.INSTANCE);
    public final ru.rustore.sdk.pay.internal.di.DependencyContainer di = ru.rustore.sdk.pay.internal.di.DependencyContainer.instance;

    public final BehaviorSubject<CouponViewState> getStateSubject() {
        return stateSubject;
    }

    public void selectCoupon(String couponId, PurchaseId purchaseId, List<CouponInput> coupons) {
    }
}
