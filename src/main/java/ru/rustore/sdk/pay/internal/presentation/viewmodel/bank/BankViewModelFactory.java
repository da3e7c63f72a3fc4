/*
 * Creates BankViewModel instances for the ViewModelProvider, passing on the purchase id fixed at
 * construction. Both create overloads ignore the requested class and the extras and always build a
 * BankViewModel.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.bank;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class BankViewModelFactory implements ViewModelProvider.Factory {
    public final PurchaseId purchaseId;

    public BankViewModelFactory(PurchaseId purchaseId) {
        super();
        this.purchaseId = purchaseId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The cast is unchecked, so a request for another class fails only at the caller.
        // Construction throws if the pay client is not initialized.
        return (T) new BankViewModel(this.purchaseId);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return this.create(modelClass);
    }
}
