package com.google.android.gms.maps.internal;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's merged callback for requests whose reply nothing reads; kind 2: the feed's repost,
 * kind 3: Group_Create_Message_Activity clears its attachments.
 */
public final class f implements Callback {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
