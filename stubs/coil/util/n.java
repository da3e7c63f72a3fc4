// Stand-in for a part of RuStore's metrics SDK that sits in this package under this name; MetricsStore only keeps a reference to it.
package coil.util;

public final class n {
}
