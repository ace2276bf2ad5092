package app.session4;

import app.function.Callback;
import app.lang.BaseDialogBuilder;
import app.fenrotix.LazyValue;
import app.prefs.store.SharedPreferencesStore;
import session.SessionStorage;

public final class SessionStorageProvider extends BaseDialogBuilder implements Callback {
    public static final SessionStorageProvider INSTANCE = new SessionStorageProvider();

    public SessionStorageProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads SharedPreferencesStore.lazyStore so that class is initialised, then returns the
        // shared SessionStorage instance.
        LazyValue lazyStore = SharedPreferencesStore.lazyStore;
        return SessionStorage.INSTANCE;
    }
}
