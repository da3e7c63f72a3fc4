/*
 * Single-method contract for cancelling work or a subscription that has already started.
 */
package ru.rustore.sdk.reactive.core;

public interface Cancellable {
    void cancel();
}
