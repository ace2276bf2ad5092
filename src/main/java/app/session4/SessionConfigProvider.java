/*
 * A single shared callback whose no-argument invoke always returns SessionConfig.INSTANCE, so
 * every caller gets the same config object.
 */
package app.session4;

import app.function.Callback;
import app.lang.BaseDialogBuilder;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;
import session.SessionConfig;

public final class SessionConfigProvider extends BaseDialogBuilder implements Callback {
    public static final SessionConfigProvider INSTANCE = new SessionConfigProvider();

    public SessionConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return SessionConfig.INSTANCE;
    }
}
