// Declaration of DivKit's builtInParserComponent: the first commit's merged classes return it; no
// job runs them.
package com.yandex.div.serialization

import com.yandex.div2.Wc

val builtInParserComponent: Wc = Wc()
