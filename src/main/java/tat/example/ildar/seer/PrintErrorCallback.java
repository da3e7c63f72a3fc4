package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Prints an error to the console.<br>
 * Пишет ошибку в консоль.
 */
public final class PrintErrorCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    /**
     * Every response is ignored, successful or not, and its body is never read.
     */
    @Override
    public void onResponse(Call call, Response response) {

    }
}
