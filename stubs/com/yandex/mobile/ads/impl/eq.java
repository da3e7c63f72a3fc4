// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the project's
// classes name it as a type; nothing here runs it.
package com.yandex.mobile.ads.impl;

public interface eq {
}
