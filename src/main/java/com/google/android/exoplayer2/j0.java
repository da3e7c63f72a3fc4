package com.google.android.exoplayer2;

public final class j0 implements com.google.android.exoplayer2.util.r.a {
    public final boolean b;

    public j0(boolean z) {
        this.b = z;
    }

    @Override
    public final void invoke(Object obj) {
        ((U0.c) obj).onSkipSilenceEnabledChanged(this.b);
    }
}
