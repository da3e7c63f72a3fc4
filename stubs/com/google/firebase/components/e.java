// Declaration of a Firebase components interface under the name the code writes: the first
// commit's merged classes implement it; no job runs it.
package com.google.firebase.components;

public interface e {
    Object a(v container);
}
