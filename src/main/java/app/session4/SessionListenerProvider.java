package app.session4;

import app.function.Callback;
import app.lang.BaseDialogBuilder;
import app.fenrotix.LazyValue;
import app.prefs.store.SharedPreferencesStore;

public final class SessionListenerProvider extends BaseDialogBuilder implements Callback {
    public static final SessionListenerProvider INSTANCE = new SessionListenerProvider();

    public SessionListenerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LazyValue lazyStore = SharedPreferencesStore.lazyStore;
        // Returns the shared SessionStateHolder, which stores the current state and publishes
        // start and finish events.
        return SessionStateHolder.instance;
    }
}
