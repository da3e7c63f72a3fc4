package kotlinx.coroutines;

import kotlin.jvm.functions.Function1;
import ru.rustore.sdk.reactive.single.MapSingle;
import ru.rustore.sdk.reactive.single.Single;

/** Helper that the pay SDK files call: map() maps a Single's value. */
public final class SingleMapper {
    public static <T, R> MapSingle<T, R> map(Single<T> source, Function1<? super T, ? extends R> mapper) {
        return new MapSingle<>(source, mapper);
    }
}
