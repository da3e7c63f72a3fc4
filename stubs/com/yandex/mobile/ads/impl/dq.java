// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the first
// commit's merged classes implement it; no job runs it.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public interface dq {
    eq fromBundle_2(Bundle bundle);
}
