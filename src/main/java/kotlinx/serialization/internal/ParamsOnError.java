package kotlinx.serialization.internal;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The pay SDK's analytics fallback: kind 2 answers any error with the
 * event's fields as they are. */
public final class ParamsOnError implements Function1<Throwable, Map<String, String>> {
    public final int kind;
    public final Map<String, String> params;

    public ParamsOnError(int kind, Map<String, String> params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final Map<String, String> invoke(Throwable error) {
        return this.params;
    }
}
