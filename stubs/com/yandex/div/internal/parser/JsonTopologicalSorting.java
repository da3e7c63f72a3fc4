// Declaration of DivKit's JsonTopologicalSorting, with the helper under the name the code writes:
// the project's classes call it, nothing here runs it, and its behaviour is not known, so it
// throws.
package com.yandex.div.internal.parser;

public final class JsonTopologicalSorting {
    private JsonTopologicalSorting() {
    }

    public static boolean a(String value) {
        throw new UnsupportedOperationException("declaration only");
    }
}
