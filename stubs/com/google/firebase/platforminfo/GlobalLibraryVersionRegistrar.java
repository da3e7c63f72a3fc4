// Declaration of the Firebase library-version registrar, one shared instance in INSTANCE;
// the app never runs it.
package com.google.firebase.platforminfo;

public class GlobalLibraryVersionRegistrar {
    public static GlobalLibraryVersionRegistrar INSTANCE;
}
