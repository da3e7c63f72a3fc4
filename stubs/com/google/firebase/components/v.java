// Declaration of a Firebase components interface under the name the code writes: the first
// commit's merged classes call it; no job runs it.
package com.google.firebase.components;

import java.util.Set;

public interface v {
    <T> Set<T> f(Class<T> type);
}
