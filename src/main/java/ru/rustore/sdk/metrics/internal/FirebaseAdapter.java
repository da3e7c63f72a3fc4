/*
 * Wraps one FirebaseWrapper in a final field set at construction.
 */
package ru.rustore.sdk.metrics.internal;

public final class FirebaseAdapter {

    public final FirebaseWrapper firebase;

    public FirebaseAdapter(FirebaseWrapper firebase) {
        this.firebase = firebase;
    }

}
