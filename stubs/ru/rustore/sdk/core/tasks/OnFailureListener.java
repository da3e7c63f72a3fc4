// Stand-in for the RuStore core SDK's task listener (ru.rustore.sdk.core.tasks.OnFailureListener).
package ru.rustore.sdk.core.tasks;

public interface OnFailureListener {
    void onFailure(Throwable throwable);
}
