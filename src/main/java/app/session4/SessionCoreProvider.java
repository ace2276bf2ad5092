package app.session4;

import app.config.SessionConfigurations;
import app.function.Callback;
import app.lang.BaseDialogBuilder;
import app.fenrotix.LazyValue;
import app.prefs.store.SharedPreferencesStore;

public final class SessionCoreProvider extends BaseDialogBuilder implements Callback {
    public static final SessionCoreProvider INSTANCE = new SessionCoreProvider();

    public SessionCoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads SharedPreferencesStore.lazyStore so that class is initialised, then returns the
        // shared SessionConfigurations instance.
        LazyValue lazyStore = SharedPreferencesStore.lazyStore;
        return SessionConfigurations.INSTANCE;
    }
}
