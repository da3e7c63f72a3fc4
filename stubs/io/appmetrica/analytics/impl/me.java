// Declaration of an AppMetrica internal interface, under the name the code writes: the project's
// classes implement it; nothing here runs it.
package io.appmetrica.analytics.impl;

public interface me {
    jl a(D0 input);
}
