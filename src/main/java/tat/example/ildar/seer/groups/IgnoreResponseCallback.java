package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class IgnoreResponseCallback implements okhttp3.Callback {

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {}
}
