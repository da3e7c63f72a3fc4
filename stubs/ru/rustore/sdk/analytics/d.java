// Stand-in for the RuStore analytics SDK's request (RuStore app's analytics service, not rebuilt), under the name the
// analytics callback binder writes: what to run when the app answers.
package ru.rustore.sdk.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d {
    public final Function0<Unit> d;
    public final Function1<Throwable, Unit> e_3;

    public d(Function0<Unit> onSuccess, Function1<Throwable, Unit> onError) {
        this.d = onSuccess;
        this.e_3 = onError;
    }
}
