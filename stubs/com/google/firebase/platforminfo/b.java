// Declaration of a Firebase platform-info class under the name the code writes: the first commit's
// merged classes make one from a set of d and a c; no job runs it.
package com.google.firebase.platforminfo;

import java.util.Set;

public class b {
    public final Set<d> versions;
    public final c registrar;

    public b(Set<d> versions, c registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
