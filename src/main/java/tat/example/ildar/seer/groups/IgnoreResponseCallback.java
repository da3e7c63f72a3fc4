package tat.example.ildar.seer.groups;

import java.io.IOException;

/** Обработчик, который игнорирует ответ и только печатает ошибку запроса */
public final class IgnoreResponseCallback implements okhttp3.Callback {

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    /**
     * The response is ignored whether or not it succeeded. Only transport failures are logged.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {}
}
