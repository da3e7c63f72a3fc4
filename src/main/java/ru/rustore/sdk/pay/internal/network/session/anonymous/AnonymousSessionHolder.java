/*
 * Holds one anonymous session in a volatile field, so a write made on one thread is seen by
 * readers on other threads.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous;

import ru.rustore.sdk.pay.internal.network.session.SessionContract;

public final class AnonymousSessionHolder {
    public volatile SessionContract.Anonymous session;
}
