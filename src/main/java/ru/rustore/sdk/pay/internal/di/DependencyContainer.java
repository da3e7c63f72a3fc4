package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import androidx.lifecycle.X;

import kotlin.Lazy;
import ru.rustore.sdk.pay.model.ConsoleApplicationId;

public final class DependencyContainer extends PayComponent {

    /**
     * volatile so a container published by one thread is fully visible to other threads.
     */
    public static volatile DependencyContainer instance;

    public final Lazy network;
    public final Lazy auth;
    public final Lazy storage;
    public final Lazy api;
    public final Lazy clock;
    public final Lazy json;
    public final Lazy prefs;

    public static final class Holder {
    }

    public DependencyContainer(
            Context context,
            ConsoleApplicationId consoleApplicationId,
            kotlin.collections.builders.c networkProvider
    ) {
        super(context, consoleApplicationId, networkProvider);

        // Each field is a Lazy, so its provider runs only when the value is first requested.
        network = X.i(new PaymentAndSignatureProvider(this, 2));
        auth = X.i(new androidx.activity.C(1, this));
        clock = X.i(SslProvider.instance);
        json = X.i(NetworkProvider.instance);
        storage = X.i(new androidx.activity.A(2, context));
        api = X.i(new androidx.activity.B(1, this));
        prefs = X.i(new ContextValueProvider(2, context));
    }

}
