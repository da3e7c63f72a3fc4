// Stand-in for a pay SDK part that the product source is built with; products come
// from the billing backend, which is not rebuilt.
package com.google.android.material.textfield;

public final class r {
}
