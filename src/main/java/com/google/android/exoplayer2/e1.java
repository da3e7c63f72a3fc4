/*
 * Declares one factory method that builds a Renderer array from a Handler plus video, audio, text
 * and metadata listeners.
 */
package com.google.android.exoplayer2;

import android.os.Handler;

@Deprecated
public interface e1 {
    Renderer[] a(Handler handler, com.google.android.exoplayer2.video.VideoRendererEventListener eventListener, com.google.android.exoplayer2.audio.AudioRendererEventListener audioListener, com.google.android.exoplayer2.text.TextOutput textListener, com.google.android.exoplayer2.metadata.MetadataOutput metadataListener);
}
