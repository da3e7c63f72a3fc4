// Staged-build scaffold (issue 6): stands in for the first-commit CouponViewModel.kt, which is on the exclude list until
// the pay SDK's DI join lands; holds only what the app's merged CouponClickListener calls. Delete it then.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon;

import java.util.List;

import ru.rustore.sdk.pay.internal.presentation.model.CouponInput;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class CouponViewModel {
    public final StateHolder stateSubject = new StateHolder();
    public final ru.rustore.sdk.pay.internal.di.DependencyContainer di = ru.rustore.sdk.pay.internal.di.DependencyContainer.instance;

    public void selectCoupon(String couponId, PurchaseId purchaseId, List<CouponInput> coupons) {
    }

    public static final class StateHolder {
        public CouponViewState state = CouponViewState.Initial.INSTANCE;

        public void setState(CouponViewState state) {
            this.state = state;
        }
    }
}
