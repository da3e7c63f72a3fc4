// Declaration of DivKit's builtInParserComponent: the project's classes return it; nothing
// here runs them.
package com.yandex.div.serialization

import com.yandex.div2.Wc

val builtInParserComponent: Wc = Wc()
