// Declaration of a DivKit interface: the project's classes implement it; nothing here runs it.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
