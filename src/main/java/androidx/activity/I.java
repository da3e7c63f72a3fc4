package androidx.activity;

import java.io.IOException;

/** The app's merged reply callback; kind 5: Group_Comments_List_Activity's comment unlike request, whose answer is ignored. */
public final class I implements okhttp3.Callback {
    public final int kind;

    public I(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }
}
