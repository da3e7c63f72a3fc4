package androidx.datastore.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModel;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.ViewState;

/**
 * The pay SDK's callback; kind 2: the bank list has loaded (viewModel is the bank view model),
 * so the bank screen shows it.
 */
public final class BanksLoadedCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object viewModel;

    public BanksLoadedCallback(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object banks) {
        ((BankViewModel) viewModel).stateSubject.emit(new ViewState.Content((List) banks));
        return Unit.INSTANCE;
    }
}
