// Stand-in for an unnamed pay SDK part that the bank repository is built with (named androidx.core.view.A in the code);
// the bank list comes from the billing backend, which is not rebuilt.
package androidx.core.view;

public final class A {
}
