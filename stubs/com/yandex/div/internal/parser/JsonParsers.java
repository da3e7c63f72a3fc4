// Declaration of DivKit's JsonParsers, with the helpers under the names the code writes: the project's
// classes call them, nothing here runs them, and their behaviour is not known, so they
// throw.
package com.yandex.div.internal.parser;

import java.util.List;

public final class JsonParsers {
    private JsonParsers() {
    }

    public static boolean a(String value) {
        throw new UnsupportedOperationException("declaration only");
    }

    public static boolean c(List<?> value) {
        throw new UnsupportedOperationException("declaration only");
    }
}
