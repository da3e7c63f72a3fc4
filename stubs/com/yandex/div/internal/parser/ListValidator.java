// Declaration of a DivKit interface: the project's classes implement it; nothing here runs it.
package com.yandex.div.internal.parser;

import java.util.List;

public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
