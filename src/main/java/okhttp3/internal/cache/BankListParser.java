package okhttp3.internal.cache;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

import ru.rustore.sdk.pay.internal.network.HttpResponse;

/**
 * The pay SDK's mapper; kind 1: reads the bank list answer of the billing backend (store is
 * the bank list store) as a JSON array.
 */
public final class BankListParser implements Function1<Object, Object> {
    public final int kind;
    public final Object store;

    public BankListParser(int kind, Object store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object answer) {
        try {
            return new JSONArray(((HttpResponse) answer).getBody());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
