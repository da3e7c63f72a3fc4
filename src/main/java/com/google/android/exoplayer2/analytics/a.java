/*
 * Declares a deprecated listener type that merges the player, media-source, bandwidth-meter and
 * DRM-session event interfaces and adds methods of its own. Those methods take decoder counters,
 * formats with decoder reuse evaluations, decoder names with timing values, exceptions, frame and
 * buffer counts, a player with a looper, a list of media period ids, and a listener of type b. As
 * an interface it holds no state; implementers receive whatever values callers pass to these
 * methods.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Looper;

import com.google.android.exoplayer2.Player;

@Deprecated
public interface a extends Player.Listener, com.google.android.exoplayer2.source.MediaSourceEventListener,
        com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener, com.google.android.exoplayer2.drm.DrmSessionEventListener {
    void E(com.google.common.collect.ImmutableList<com.google.android.exoplayer2.source.MediaSource.MediaPeriodId> tracks, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId);

    void G();

    void K(Player player, Looper looper);

    void b(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void c(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void d(String decoderName);

    void e(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void f(int count, long elapsedMs);

    void i(String decoderName);

    void k(int frameCount, long totalOffsetUs);

    void l(com.google.android.exoplayer2.Format format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation);

    void m(Object obj, long renderTimeMs);

    void n(Exception error);

    void o(com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters);

    void p(com.google.android.exoplayer2.Format format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation);

    void q(long timeMs);

    void r(Exception error);

    void s(Exception error);

    void t(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void u(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void v(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void y(b listener);
}
