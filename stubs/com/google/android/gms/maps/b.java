// Declaration of two Google Maps SDK callback interfaces under the names the code writes: the first
// commit's merged classes implement them; no job runs them.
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
