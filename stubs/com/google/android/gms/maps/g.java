// Stand-in for the store that the pay SDK's payment operation id repository is built with: keeps
// the id in memory.
package com.google.android.gms.maps;

public final class g {
    public volatile String a;
}
