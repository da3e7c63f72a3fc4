/*
 * Declares a name getter and two int-returning queries that may throw ExoPlaybackException.
 */
package com.google.android.exoplayer2;

@Deprecated
public interface c1 {

    public interface a {
    }

    String getName();

    int o() throws ExoPlaybackException;

    int a(Format format2) throws ExoPlaybackException;
}
