package com.google.android.exoplayer2;

public final class i0 implements com.google.android.exoplayer2.util.r.a {
    public final com.google.android.exoplayer2.video.w b;

    public i0(com.google.android.exoplayer2.video.w size) {
        this.b = size;
    }

    @Override
    public final void invoke(Object obj) {
        ((U0.c) obj).a(this.b);
    }
}
