// Declaration of a Firebase encoders class under the name the code writes: the first commit's
// merged classes name it as a type; no job runs it.
package com.google.firebase.encoders.proto;

public class a {
}
