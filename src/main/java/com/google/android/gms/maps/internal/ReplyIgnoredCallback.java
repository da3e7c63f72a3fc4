package com.google.android.gms.maps.internal;

import java.io.IOException;

/** Callback for requests whose reply is not read (kind 2: a feed repost;
 * kind 3: clearing a draft post's media); failures are printed. */
public final class ReplyIgnoredCallback implements okhttp3.Callback {
    public final int kind;

    public ReplyIgnoredCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }
}
