/*
 * Supplies ExternalPaymentViewModel to the ViewModelProvider, using the purchase id stored at
 * construction. The overload that takes CreationExtras drops them and delegates to the
 * single-argument create. That method ignores the requested class, so any request yields an
 * ExternalPaymentViewModel.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.externalpayment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class ExternalPaymentViewModelFactory implements ViewModelProvider.Factory {
    public final PurchaseId purchaseId;

    public ExternalPaymentViewModelFactory(PurchaseId purchaseId) {
        super();
        this.purchaseId = purchaseId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked. Construction throws if the pay client is not initialized or no
        // valid active purchase exists.
        return (T) new ExternalPaymentViewModel(this.purchaseId);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.create(modelClass);
    }
}
