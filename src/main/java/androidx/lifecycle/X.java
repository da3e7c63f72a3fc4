package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Outlined helper that the RuStore files call for Kotlin's lazy: the value is made on first use.
 */
public final class X {
    public static <T> Lazy<T> i(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
