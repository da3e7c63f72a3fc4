package com.google.android.exoplayer2.analytics;

import android.os.Looper;

import com.google.android.exoplayer2.U0;

/**
 * One receiver for every callback set it extends plus the decoder, format and error calls here;
 * implementers must supply all of them.
 */
@Deprecated
public interface a extends U0.c, com.google.android.exoplayer2.source.A, com.google.android.exoplayer2.upstream.c.a,
        com.google.android.exoplayer2.drm.k {
    void E(com.google.common.collect.N tracks, com.google.android.exoplayer2.source.w.b mediaPeriodId);

    void G();

    void K(U0 player, Looper looper);

    void b(com.google.android.exoplayer2.decoder.h decoderCounters);

    void c(com.google.android.exoplayer2.decoder.h decoderCounters);

    void d(String decoderName);

    void e(com.google.android.exoplayer2.decoder.h decoderCounters);

    void f(int count, long elapsedMs);

    void i(String decoderName);

    void k(int frameCount, long totalOffsetUs);

    void l(com.google.android.exoplayer2.p0 format, com.google.android.exoplayer2.decoder.j evaluation);

    void m(Object obj, long renderTimeMs);

    void n(Exception error);

    void o(com.google.android.exoplayer2.decoder.h decoderCounters);

    void p(com.google.android.exoplayer2.p0 format, com.google.android.exoplayer2.decoder.j evaluation);

    void q(long timeMs);

    void r(Exception error);

    void s(Exception error);

    /**
     * t and v take the same three values: when the decoder was initialized, how long that took in
     * ms, and its name.
     */
    void t(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void u(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void v(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void y(I0 videoSize);
}
