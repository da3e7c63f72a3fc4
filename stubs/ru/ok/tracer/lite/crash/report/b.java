// Stand-in for the OK Tracer SDK's crash-report set-up (named ru.ok.tracer.lite.crash.report.b in the code): holds the
// tracer; no crash is reported anywhere.
package ru.ok.tracer.lite.crash.report;

public final class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
