/*
 * Holds one instance, created eagerly when the class loads, in the static INSTANCE field.
 */
package ru.rustore.sdk.reactive.core;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
