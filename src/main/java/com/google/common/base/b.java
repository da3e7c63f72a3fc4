package com.google.common.base;

/** The pay SDK's anonymous-session configuration; it holds nothing. */
public final class b {
}
