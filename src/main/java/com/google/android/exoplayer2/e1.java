package com.google.android.exoplayer2;

import android.os.Handler;

@Deprecated
public interface e1 {
    /**
     * Returns an a1 array built from one handler and four listeners.
     */
    a1[] a(Handler handler, c0.b eventListener, c0.b audioListener, c0.b textListener, c0.b metadataListener);
}
