// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the first
// commit's merged classes call it; no job runs it.
package com.yandex.mobile.ads.impl;

public interface y72 {
    void onRenderedFirstFrame();
}
