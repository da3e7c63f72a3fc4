// Declaration of an AppMetrica internal class, under the name the code writes: the project's
// classes name it as a type; nothing here runs it.
package io.appmetrica.analytics.impl;

public class D0 {
}
