// Declaration of a Firebase platform-info class under the name the code writes: the first commit's
// merged classes keep one shared instance in b; no job runs it.
package com.google.firebase.platforminfo;

public class c {
    public static c b;
}
