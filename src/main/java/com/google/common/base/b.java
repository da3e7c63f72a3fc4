package com.google.common.base;

/** The pay SDK's anonymous-session configuration, under the name AnonymousSessionContext writes; it holds nothing. */
public final class b {
}
