// Declaration of two Google Maps SDK callback interfaces; the pay SDK's Canceller implements one;
// the app never runs them.
package com.google.android.gms.maps;

public final class b {
    private b() {
    }

    public interface b_2 {
        void a();
    }

    public interface d {
    }
}
