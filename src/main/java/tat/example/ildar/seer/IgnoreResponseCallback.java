package tat.example.ildar.seer;

import java.io.IOException;

/**
 * A received response is ignored, and failures are only printed.
 */
public final class IgnoreResponseCallback implements okhttp3.f {
    @Override
    public final void a(okhttp3.e eme, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void b(okhttp3.D d) {

    }
}
