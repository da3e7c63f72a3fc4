// Stand-in for the tracer's (context, library package) pair that its user agent is built from.
package com.google.android.gms.common.api.internal;

public final class TracerUserAgentSource {
    public final Object context;
    public final Object libraryPackageName;

    public TracerUserAgentSource(Object context, Object libraryPackageName) {
        this.context = context;
        this.libraryPackageName = libraryPackageName;
    }
}
