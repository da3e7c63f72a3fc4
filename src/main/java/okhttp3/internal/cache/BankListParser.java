package okhttp3.internal.cache;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

import ru.rustore.sdk.pay.internal.network.HttpResponse;

/**
 * The pay SDK's merged mapper; kind 1: reads the bank list answer of the billing backend (obj is
 * the bank list store) as a JSON array.
 */
public final class BankListParser implements Function1<Object, Object> {
    public final int kind;
    public final Object obj;

    public BankListParser(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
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
