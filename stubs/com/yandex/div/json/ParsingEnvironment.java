// Declaration of a DivKit interface: the project's classes name it as a type; nothing
// here runs it.
package com.yandex.div.json;

public interface ParsingEnvironment {
}
