/*
 * Holds one com.google.firebase.b instance in a final field set at construction.
 */
package ru.rustore.sdk.metrics.internal;

public final class FirebaseWrapper {

    public final com.google.firebase.b app;

    public FirebaseWrapper(com.google.firebase.b app) {
        this.app = app;
    }

}
