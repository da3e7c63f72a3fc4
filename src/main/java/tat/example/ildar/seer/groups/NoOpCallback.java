package tat.example.ildar.seer.groups;

import java.io.IOException;

/** Пустой обработчик ответа — ответ сервера не используется */
public final class NoOpCallback implements okhttp3.Callback {
    /**
     * Failures are dropped without logging, unlike IgnoreResponseCallback, which prints them.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
    }
}
