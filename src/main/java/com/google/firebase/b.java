package com.google.firebase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RuStore metrics' FirebaseWrapper only keeps a reference to this class. inflate() is a
 * helper that the pay SDK's rows call: it inflates a row's layout into its list.
 */
public final class b {
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
