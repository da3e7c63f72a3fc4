/*
 * An OkHttp callback that prints the stack trace of a failed call and ignores every response.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class IgnoreResponseCallback implements okhttp3.Callback {
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {

    }
}
