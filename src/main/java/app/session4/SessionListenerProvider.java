/*
 * A single shared Function0 whose invoke always returns SessionStateHolder.instance, the listener
 * that stores session state and publishes start and finish.
 */
package app.session4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;

public final class SessionListenerProvider extends Lambda implements Function0 {
    public static final SessionListenerProvider INSTANCE = new SessionListenerProvider();

    public SessionListenerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return SessionStateHolder.instance;
    }
}
