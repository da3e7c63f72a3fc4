// Declaration of a DivKit interface: the first commit's merged classes implement its GetTabCountFn
// (with none of its members); no job runs it.
package com.yandex.div.internal.widget.tabs;

public interface HeightCalculatorFactory {
    interface GetTabCountFn {
    }
}
