/*
 * A single shared Function0 whose no-argument invoke always returns SessionExperiments.INSTANCE.
 * super(0) sets the Lambda arity to zero, matching Function0, so every caller gets the same
 * object.
 */
package app.session4;

import app.experiments.SessionExperiments;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;

public final class SessionExperimentsProvider extends Lambda implements Function0 {
    public static final SessionExperimentsProvider INSTANCE = new SessionExperimentsProvider();

    public SessionExperimentsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return SessionExperiments.INSTANCE;
    }
}
