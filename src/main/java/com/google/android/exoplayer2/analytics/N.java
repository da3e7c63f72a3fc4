/*
 * Two one-line forwarders. One applies a render effect to a render node; the other records network
 * bytes read on a playback-metrics builder.
 */
package com.google.android.exoplayer2.analytics;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;

public final class N {
    public static void a(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void b(PlaybackMetrics.Builder builder, long bytesRead) {
        builder.setNetworkBytesRead(bytesRead);
    }
}
