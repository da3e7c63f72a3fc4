// Stand-in for the RuStore device-scoring SDK's client: the scoring
// service is not rebuilt; the client only holds the context it was made for.
package ru.rustore.sdk.scoring;

import android.content.Context;

public final class DeviceScoringClient {
    public final Context context;

    public DeviceScoringClient(Context context) {
        this.context = context;
    }
}
