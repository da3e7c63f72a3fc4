/*
 * OkHttp callback for requests whose result is ignored: a failure prints its stack trace, and
 * every response is dropped.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class LoggingCallback implements okhttp3.Callback {

    public LoggingCallback() {
    }

    @Override
    public final void onFailure(final okhttp3.Call call,
                        final IOException throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, final okhttp3.Response response) {}
}
