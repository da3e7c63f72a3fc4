// Declaration of a DivKit interface: the first commit's merged classes name it as a type; no job
// runs it.
package com.yandex.div.json;

public interface ParsingEnvironment {
}
