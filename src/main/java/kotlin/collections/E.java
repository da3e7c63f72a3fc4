package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Outlined helper that the pay SDK files call: e() is mapOf(pairs...). */
public final class E {
    @SafeVarargs
    public static <K, V> Map<K, V> e(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
        return map;
    }
}
