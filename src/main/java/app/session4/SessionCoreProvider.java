/*
 * A single shared Function0 whose no-argument invoke always returns
 * SessionConfigurations.INSTANCE. super(0) gives the Lambda base an arity of zero to match
 * Function0.
 */
package app.session4;

import app.config.SessionConfigurations;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;

public final class SessionCoreProvider extends Lambda implements Function0 {
    public static final SessionCoreProvider INSTANCE = new SessionCoreProvider();

    public SessionCoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return SessionConfigurations.INSTANCE;
    }
}
