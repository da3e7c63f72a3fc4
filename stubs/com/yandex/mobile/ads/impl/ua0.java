// Declaration of a Yandex Mobile Ads internal interface, under the name the code writes: the project's
// classes implement it; nothing here runs it.
package com.yandex.mobile.ads.impl;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ua0 {
    Constructor<?> a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
}
