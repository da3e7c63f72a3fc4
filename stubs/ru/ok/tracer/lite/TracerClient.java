// Stand-in for the OK Tracer SDK's client: crash reporting is a service that is not rebuilt; the
// client holds the context and reports nothing.
package ru.ok.tracer.lite;

public final class TracerClient {
    public final Object context;

    public TracerClient(Object context) {
        this.context = context;
    }
}
