/*
 * Zero-argument function that builds a new SessionState each time it is invoked; Providers wraps
 * its shared INSTANCE in a Lazy.
 */
package app.provider.factory;

import l9.SessionState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SessionProviderFactory extends Lambda implements Function0 {

    public static final SessionProviderFactory INSTANCE = new SessionProviderFactory();

    public SessionProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SessionState();
    }
}
