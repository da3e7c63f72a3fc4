// Stand-in for the RuStore analytics SDK's request (RuStore app's analytics service, not rebuilt): what to run when the
// app answers, and the callback binder that the app answers through.
package ru.rustore.sdk.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnalyticsRequest {
    public final Function0<Unit> onSuccess;
    public final Function1<Throwable, Unit> onError;

    public AnalyticsRequest(Function0<Unit> onSuccess, Function1<Throwable, Unit> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /** The callback binder, which ru.vk.store.provider.analytics.AnalyticsProviderCallback casts itself to. */
    public static final class CallbackBinder extends ru.vk.store.provider.analytics.AnalyticsProviderCallback {
        public final AnalyticsRequest request;

        public CallbackBinder(AnalyticsRequest request) {
            this.request = request;
        }
    }
}
