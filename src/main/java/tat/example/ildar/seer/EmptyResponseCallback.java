package tat.example.ildar.seer;

import java.io.IOException;

/**
 * Failures are printed and responses are ignored.
 */
public final class EmptyResponseCallback implements okhttp3.f {

    public EmptyResponseCallback() {

    }

    @Override
    public final void a(okhttp3.e call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void b(okhttp3.D response) {

    }
}
