// Stand-in for the RuStore core SDK's Task (ru.rustore.sdk.core.tasks.Task): one value or one error,
// handed to the listeners on the main thread, like the real task does.
package ru.rustore.sdk.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T value;
    private Throwable error;
    private CancelCallback cancelCallback;

    /** Completes the task: b(value) with a result, a(error) with an error; Task.a() hands it out. */
    public final class Completer {
        public void b(T result) {
            complete(result, null);
        }

        public void a(Throwable throwable) {
            complete(null, throwable);
        }
    }

    public Completer a() {
        return new Completer();
    }

    public void b(CancelCallback callback) {
        cancelCallback = callback;
    }

    public void cancel() {
        if (cancelCallback != null) cancelCallback.a();
    }

    public synchronized Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (done) {
            if (error == null) deliver(listener, null);
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public synchronized Task<T> addOnFailureListener(OnFailureListener listener) {
        if (done) {
            if (error != null) deliver(null, listener);
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    private synchronized void complete(T result, Throwable throwable) {
        if (done) return;
        done = true;
        value = result;
        error = throwable;
        if (throwable == null) {
            for (OnSuccessListener<? super T> l : successListeners) deliver(l, null);
        } else {
            for (OnFailureListener l : failureListeners) deliver(null, l);
        }
        successListeners.clear();
        failureListeners.clear();
    }

    private void deliver(OnSuccessListener<? super T> success, OnFailureListener failure) {
        final T result = value;
        final Throwable throwable = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success != null) success.onSuccess(result);
            else failure.onFailure(throwable);
        });
    }
}
