// Declaration of an AppMetrica internal interface, under the name the code writes: the first
// commit's merged classes implement it; no job runs it.
package io.appmetrica.analytics.impl;

public interface me {
    jl a(D0 input);
}
