package app.session4;

import app.experiments.SessionExperiments;
import app.function.Callback;
import app.lang.BaseDialogBuilder;
import app.fenrotix.LazyValue;
import app.prefs.store.SharedPreferencesStore;

public final class SessionExperimentsProvider extends BaseDialogBuilder implements Callback {
    public static final SessionExperimentsProvider INSTANCE = new SessionExperimentsProvider();

    public SessionExperimentsProvider() {
        super(0);
    }

    /**
     * Returns the shared SessionExperiments; reading SharedPreferencesStore.lazyStore first makes
     * Java initialise that class before the return.
     */
    @Override
    public final Object invoke() {
        LazyValue lazyStore = SharedPreferencesStore.lazyStore;
        return SessionExperiments.INSTANCE;
    }
}
