package ru.ok.tracer.lite.crash.report;

public final class CrashReportUtils {
    /**
     * Reads the process start time, measured on the elapsed-realtime clock.
     */
    public static void getProcessStartTime() {
        // The returned value is not used
        android.os.Process.getStartElapsedRealtime();
    }
}
