package ru.rustore.sdk.pay.internal.presentation.viewmodel.bank;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The bank list failed to load: the bank view model reports the purchase as failed. */
public final class ErrorCallback implements Function1<Throwable, Unit> {
    public final BankViewModel viewModel;

    public ErrorCallback(BankViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        viewModel.reportFailure(error);
        return Unit.INSTANCE;
    }
}
