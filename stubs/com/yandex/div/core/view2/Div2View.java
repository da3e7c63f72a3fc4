// Declaration of a DivKit class: the first commit's merged classes name it as a type; no job runs it.
package com.yandex.div.core.view2;

public class Div2View {
}
