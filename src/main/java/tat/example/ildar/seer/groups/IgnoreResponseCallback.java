package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class IgnoreResponseCallback implements okhttp3.f {

    @Override
    public void a(okhttp3.e call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void b(okhttp3.D response) {}
}
