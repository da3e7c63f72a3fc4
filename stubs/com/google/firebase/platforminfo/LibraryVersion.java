// Declaration of the Firebase library version type; the app never runs it.
package com.google.firebase.platforminfo;

public interface LibraryVersion {
}
