// Stand-in for the RuStore analytics SDK's callback binder (RuStore app's analytics service, not rebuilt), under the name
// ru.vk.store.provider.analytics.b casts itself to.
package ru.rustore.sdk.analytics;

public final class d$a extends ru.vk.store.provider.analytics.b {
    public final d this$0;

    public d$a(d request) {
        this.this$0 = request;
    }
}
