// Declaration of a DivKit interface: the first commit's merged classes implement it; no job runs it.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
