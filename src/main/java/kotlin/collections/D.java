package kotlin.collections;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/** Outlined helper that the pay SDK files call: c() is mapOf(pair). */
public final class D {
    public static <K, V> Map<K, V> c(Pair<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
