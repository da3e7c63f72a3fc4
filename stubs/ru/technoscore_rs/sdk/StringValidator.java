// Declaration of a RuStore-side scoring SDK interface, under the name the code writes: the first
// commit's merged classes implement it; no job runs it.
package ru.technoscore_rs.sdk;

public interface StringValidator {
    boolean a(String value);
}
