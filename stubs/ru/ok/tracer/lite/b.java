// Stand-in for the OK Tracer SDK's client (named ru.ok.tracer.lite.b in the code): crash reporting is a service that is
// not rebuilt; the client holds the context and reports nothing.
package ru.ok.tracer.lite;

public final class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
