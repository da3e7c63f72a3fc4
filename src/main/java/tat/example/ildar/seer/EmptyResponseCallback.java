/*
 * OkHttp callback for requests whose result is not used. Transport failures are only logged, and
 * any response, successful or not, is ignored without reading its body.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class EmptyResponseCallback implements okhttp3.Callback {

    public EmptyResponseCallback() {

    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {

    }
}
