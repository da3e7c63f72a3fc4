package com.google.android.exoplayer2;

public final class f0 implements com.google.android.exoplayer2.util.r.a {
    public final c0.b b;

    public f0(c0.b eventListener) {
        this.b = eventListener;
    }

    /**
     * Reads M when the event fires, not when this object was built.
     */
    @Override
    public final void invoke(Object obj) {
        ((U0.c) obj).H(this.b.this$0.M);
    }
}
