// Declaration of a Firebase platform-info type under the name the code writes: the first commit's
// merged classes name it; no job runs it.
package com.google.firebase.platforminfo;

public interface d {
}
