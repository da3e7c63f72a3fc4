// Stand-in for the RuStore core SDK's task cancel hook (ru.rustore.sdk.core.tasks.CancelCallback).
package ru.rustore.sdk.core.tasks;

public interface CancelCallback {
    void a();
}
