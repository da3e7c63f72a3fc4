// Declaration of a DivKit interface: the first commit's merged classes implement it (with none of
// its members); no job runs it.
package com.yandex.div.histogram.util;

public interface Cancelable {
}
