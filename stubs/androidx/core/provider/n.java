// Stand-in for a part of RuStore's metrics SDK that sits in this package under this name; MetricsDependencies only keeps a reference to it.
package androidx.core.provider;

public final class n {
}
