/*
 * Combines three int flags by OR and always sets bit 128; the other two methods mask a packed int
 * with 384 or with 64 to read bits back.
 */
package com.google.android.exoplayer2;

import android.annotation.SuppressLint;

public final class b1 {
    public static int a(int i, int i2, int i3) {
        return i | i2 | i3 | 128;
    }

    @SuppressLint({"WrongConstant"})
    public static int b(int i) {
        return i & 384;
    }

    @SuppressLint({"WrongConstant"})
    public static int c(int i) {
        return i & 64;
    }
}
