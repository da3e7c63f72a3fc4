// Declaration of a DivKit interface: the project's classes implement its GetTabCountFn
// (with none of its members); nothing here runs it.
package com.yandex.div.internal.widget.tabs;

public interface HeightCalculatorFactory {
    interface GetTabCountFn {
    }
}
