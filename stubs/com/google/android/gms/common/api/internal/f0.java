// Stand-in for the tracer's (context, library package) pair (named com.google.android.gms.common.api.internal.f0 in the code).
package com.google.android.gms.common.api.internal;

public final class f0 {
    public final Object a;
    public final Object b;

    public f0(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
