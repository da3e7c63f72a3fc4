package com.google.android.exoplayer2;

import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import java.util.List;

public final class d0 implements com.google.android.exoplayer2.util.r.a, HeightCalculatorFactory.GetTabCountFn, com.google.android.gms.maps.b.d {
    /**
     * Stored untyped, but invoke casts it to List, so it must be one.
     */
    public final Object b;

    public d0(Object obj) {
        this.b = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((U0.c) obj).onCues((List) this.b);
    }
}
