package androidx.datastore.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModel;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.ViewState;

/**
 * The pay SDK's merged callback; kind 2: the bank list has loaded (obj is the bank view model),
 * so the bank screen shows it.
 */
public final class BanksLoadedCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object obj;

    public BanksLoadedCallback(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Unit invoke(Object banks) {
        ((BankViewModel) obj).stateSubject.emit(new ViewState.Content((List) banks));
        return Unit.INSTANCE;
    }
}
