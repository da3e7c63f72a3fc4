// Stand-in for the RuStore device-scoring SDK's client (unnamed in the code: ru.rustore.sdk.scoring.a): the scoring
// service is not rebuilt; the client only holds the context it was made for.
package ru.rustore.sdk.scoring;

import android.content.Context;

public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
