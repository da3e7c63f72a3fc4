/*
 * One class serves as a listener event, a value validator and a bundle reader, and its kind field
 * selects the behavior. invoke calls onRenderedFirstFrame for kind 0; for any other kind it only
 * casts the object as an analytics listener and calls getClass, which throws on null. isValid
 * applies a numeric range chosen by kind, and fromBundle_2 delegates to ec0.a.
 */
package com.google.android.exoplayer2;

import android.os.Bundle;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.mobile.ads.impl.dq;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.eq;

public final class h0 implements com.google.android.exoplayer2.util.ListenerSet.Event, ValueValidator, dq {
    public final int kind;

    public h0(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true only for finite values; either infinity or NaN gives false.
     */
    public static boolean a(double d) {
        return (Double.isInfinite(d) || Double.isNaN(d)) ? false : true;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
            default:
                ((com.google.android.exoplayer2.analytics.b) obj).getClass();
                return;
        }
    }

    @Override
    public eq fromBundle_2(Bundle bundle) {
        return ec0.a(bundle);
    }

    // 2: fraction in [0, 1], 3: positive, otherwise in (0, 100]
    @Override
    public boolean isValid(Object obj) {
        switch (this.kind) {
            case 3:
                // A cast throws ClassCastException when obj's boxed type does not fit the kind,
                // e.g. an Integer given to kind 3.
                return ((Long) obj).longValue() > 0;
            case 2:
                Double d = (Double) obj;
                // NaN fails both comparisons, so it is rejected.
                return d.doubleValue() >= 0.0d && d.doubleValue() <= 1.0d;
            // Any other kind, including 1: 1 to 100 inclusive.
            default:
                Long l = (Long) obj;
                // Example: 100 passes, while 0 and 101 fail.
                return l.longValue() > 0 && l.longValue() <= 100;
        }
    }

    public h0(com.google.android.exoplayer2.analytics.b.EventTime event, String s) {
        // Ignores both arguments; kind is always 1.
        this.kind = 1;
    }
}
