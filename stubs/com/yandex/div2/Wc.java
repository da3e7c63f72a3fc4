// Declaration of a DivKit class under the name the code writes: the first commit's merged classes
// name it as a type; no job runs it.
package com.yandex.div2;

public class Wc {
}
