/*
 * Holds two static methods that take no arguments and do nothing.
 */
package com.google.android.exoplayer2;

public final class e {
    public static void a() {
    }

    public static void b() {
    }
}
