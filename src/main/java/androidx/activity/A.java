package androidx.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The pay SDK's merged provider; kind 2: the device-scoring client for the given context (the pay
 * component's storage).
 */
public final class A implements Function0<Object> {
    public final int kind;
    public final Object obj;

    public A(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Object invoke() {
        return new ru.rustore.sdk.scoring.DeviceScoringClient((Context) obj);
    }
}
