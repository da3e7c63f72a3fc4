/*
 * Callback for requests whose reply is ignored. Every response, successful or not, is dropped
 * unread, and only transport failures print a stack trace.
 */
package tat.example.ildar.seer.groups;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class EmptyResponseCallback implements Callback {
    public EmptyResponseCallback() {
    }

    @Override
    public final void onFailure(Call call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, @NonNull Response response) {
    }
}
