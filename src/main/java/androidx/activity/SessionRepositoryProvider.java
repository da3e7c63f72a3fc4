/*
 * Builds the pay SDK's session repository from five values read off the pay component: the
 * authorized session factory, the anonymous session, the authorized session context, the session
 * storage as the active session data source, and the anonymous session holder.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;
import ru.rustore.sdk.pay.internal.di.PayComponent;
import ru.rustore.sdk.pay.internal.network.session.ActiveSessionDataSource;
import ru.rustore.sdk.pay.internal.network.session.SessionRepository;
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSession;
import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionHolder;
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionContext;
import ru.rustore.sdk.pay.internal.network.session.authorized.AuthorizedSessionFactory;

/**
 * The pay SDK's provider; kind 1: the session repository over the pay component's session
 * sources (the component's api).
 */
public final class SessionRepositoryProvider implements Function0<Object> {
    public final int kind;
    public final Object payComponent;

    public SessionRepositoryProvider(int kind, Object payComponent) {
        this.kind = kind;
        this.payComponent = payComponent;
    }

    @Override
    public final Object invoke() {
        PayComponent component = (PayComponent) payComponent;
        // The casts fix what each component value must be, and a value of another type throws
        // ClassCastException here. Java evaluates arguments left to right, so the values are read
        // in the constructor's parameter order.
        return new SessionRepository((AuthorizedSessionFactory) component.authorizedSessionFactory.getValue(),
                (AnonymousSession) component.anonymousSession.getValue(),
                (AuthorizedSessionContext) component.authorizedSessionContext.getValue(),
                (ActiveSessionDataSource) component.sessionStorage.getValue(),
                (AnonymousSessionHolder) component.anonymousSessionHolder.getValue());
    }
}
