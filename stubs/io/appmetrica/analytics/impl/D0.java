// Declaration of an AppMetrica internal class, under the name the code writes: the first commit's
// merged classes name it as a type; no job runs it.
package io.appmetrica.analytics.impl;

public class D0 {
}
