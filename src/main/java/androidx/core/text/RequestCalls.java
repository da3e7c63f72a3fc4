package androidx.core.text;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Tail of the app's requests: the method and body set, the call made. */
public final class RequestCalls {
    public static Call newCall(Request.Builder requestBuilder, String method, RequestBody body, OkHttpClient client) {
        return client.newCall(requestBuilder.method(method, body).build());
    }
}
