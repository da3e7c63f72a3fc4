// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the project's
// classes implement it; nothing here runs it.
package com.yandex.mobile.ads.impl;

public interface y91 {
}
