/*
 * OkHttp callback whose reply body is never read: a failure prints its stack trace, and a response
 * is only closed.
 */
package kotlinx.coroutines;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Callback for use_hashtag.php, whose reply nothing reads. */
public final class HashtagUseCallback implements Callback {
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Closing the response releases its body and connection, which would otherwise stay open.
        response.close();
    }
}
