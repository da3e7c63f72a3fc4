// Declaration of the Firebase library version type; no job runs it.
package com.google.firebase.platforminfo;

public interface LibraryVersion {
}
