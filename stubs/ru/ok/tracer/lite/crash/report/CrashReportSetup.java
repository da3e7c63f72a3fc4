// Stand-in for the OK Tracer SDK's crash-report set-up: holds the tracer; no crash is reported
// anywhere.
package ru.ok.tracer.lite.crash.report;

public final class CrashReportSetup {
    public final Object tracer;

    public CrashReportSetup(Object tracer) {
        this.tracer = tracer;
    }
}
