// Declaration of a Firebase encoders class that datatransport's map helper names as a type; the app
// never runs it.
package com.google.firebase.encoders.proto;

public class a {
}
