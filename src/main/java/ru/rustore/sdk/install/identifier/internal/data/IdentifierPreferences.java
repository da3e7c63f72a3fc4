/*
 * Keeps one SharedPreferences instance in a final public field that the constructor sets once and
 * never changes.
 */
package ru.rustore.sdk.install.identifier.internal.data;

import android.content.SharedPreferences;

public final class IdentifierPreferences {

    public final SharedPreferences preferences;

    public IdentifierPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

}
