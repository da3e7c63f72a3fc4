// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the first
// commit's merged classes name it as a type; no job runs it.
package com.yandex.mobile.ads.impl;

public interface eq {
}
