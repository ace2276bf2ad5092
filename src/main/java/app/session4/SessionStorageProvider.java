/*
 * A single shared Function0 whose no-argument invoke always returns SessionStorage.INSTANCE.
 * super(0) sets the Lambda arity to zero to match Function0.
 */
package app.session4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;
import session.SessionStorage;

public final class SessionStorageProvider extends Lambda implements Function0 {
    public static final SessionStorageProvider INSTANCE = new SessionStorageProvider();

    public SessionStorageProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return SessionStorage.INSTANCE;
    }
}
