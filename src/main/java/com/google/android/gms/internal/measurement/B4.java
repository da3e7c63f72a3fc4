package com.google.android.gms.internal.measurement;

/** The pay SDK's application data that AppSignatureFactory and AnonymousSessionProvider take; kind says which. */
public final class B4 {
    public final int kind;

    public B4(int kind) {
        this.kind = kind;
    }
}
