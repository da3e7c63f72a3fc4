// Declaration of a DivKit class under the name the code writes: the project's classes
// name it as a type; nothing here runs it.
package com.yandex.div2;

public class Ab {
}
