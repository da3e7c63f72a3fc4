// Stand-in for an unnamed pay SDK part that the product source is built with (named com.google.android.material.textfield.r
// in the code); products come from the billing backend, which is not rebuilt.
package com.google.android.material.textfield;

public final class r {
}
