// Stand-in for the pay SDK's payment-controller listener: holds the controller;
// the pay sheet that would call it is never opened (billing answers unpaid).
package com.google.android.gms.maps.model;

public final class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
