// Stand-in for the store that the pay SDK's payment operation id repository is built with (named
// com.google.android.gms.maps.g in the code): keeps the id in memory.
package com.google.android.gms.maps;

public final class g {
    public volatile String a;
}
