package androidx.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The pay SDK's provider; kind 2: the device-scoring client for the given context (the pay
 * component's storage).
 */
public final class ScoringClientProvider implements Function0<Object> {
    public final int kind;
    public final Object context;

    public ScoringClientProvider(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new ru.rustore.sdk.scoring.DeviceScoringClient((Context) context);
    }
}
