// Stand-in for the RuStore core SDK's task listener (ru.rustore.sdk.core.tasks.OnSuccessListener).
package ru.rustore.sdk.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
