package kotlin.collections;

import kotlin.jvm.functions.Function1;

/** Outlined helper that the pay SDK files call: w() is ByteArray.joinToString("") with a transform. */
public final class j {
    public static String w(byte[] bytes, Function1<? super Byte, ? extends CharSequence> transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(transform.invoke(b));
        return sb.toString();
    }
}
