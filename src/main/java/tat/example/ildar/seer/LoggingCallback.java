package tat.example.ildar.seer;

import java.io.IOException;

/**
 * Successful responses are ignored, and failures are only printed.
 */
public final class LoggingCallback implements okhttp3.f {

    public LoggingCallback() {
    }

    @Override
    public final void a(final okhttp3.e call,
                        final IOException throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void b(final okhttp3.D response) {}
}
