// Declaration of the Firebase components container that the user-agent publisher's factory reads;
// the app never runs it.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
