// Stand-in for the RuStore core SDK's task cancellation: holds the task's cancel hook.
package ru.rustore.sdk.core.tasks;

public final class TaskCancellation {
    public final CancelCallback callback;

    public TaskCancellation(CancelCallback callback) {
        this.callback = callback;
    }
}
