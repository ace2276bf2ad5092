/*
 * Supplies, through a no-argument invoke, the Executor that
 * BackgroundExecutor.getSingleThreadExecutor returns for the name "v3-session-experiments". The
 * single INSTANCE serves every caller, and super(0) gives the Lambda base an arity of zero to
 * match Function0.
 */
package app.session4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;
import app.threads.BackgroundExecutor;

import java.util.concurrent.Executor;

public final class ExperimentsExecutorProvider extends Lambda implements Function0 {
    public static final ExperimentsExecutorProvider INSTANCE = new ExperimentsExecutorProvider();

    public ExperimentsExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        Executor executor = BackgroundExecutor.getSingleThreadExecutor("v3-session-experiments");
        return executor;
    }
}
