// Declaration of a RuStore-side scoring SDK interface: classes in com.google.android.exoplayer2.analytics
// implement it; nothing calls it.
package ru.technoscore_rs.sdk;

public interface StringValidator {
    boolean a(String value);
}
