// Stand-in for a part of RuStore's metrics SDK that R8 moved into this package under this name; MetricsDependencies only keeps a reference to it.
package androidx.fragment.app;

public final class M {
}
