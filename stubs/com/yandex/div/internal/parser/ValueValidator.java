// Declaration of a DivKit interface: the first commit's merged classes implement it; no job runs it.
package com.yandex.div.internal.parser;

public interface ValueValidator<T> {
    boolean isValid(T value);
}
