// Declaration of a DivKit interface: the project's classes implement it (with none of
// its members); nothing here runs it.
package com.yandex.div.histogram.util;

public interface Cancelable {
}
