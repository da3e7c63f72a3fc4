package tat.example.ildar.seer;

import java.io.IOException;

/**
 * The repost result is not examined, and a failure is only printed.
 */
public final class RepostMarkerCallback implements okhttp3.f {
    @Override
    public final void a(okhttp3.e eme, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void b(okhttp3.D d) {

    }
}
