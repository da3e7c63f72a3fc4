package com.google.firebase;

/**
 * A RuStore metrics class under the name the code writes; FirebaseWrapper only keeps a reference to it.
 */
public final class b {
}
