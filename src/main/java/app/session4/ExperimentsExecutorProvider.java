package app.session4;

import app.function.Callback;
import app.lang.BaseDialogBuilder;
import app.fenrotix.LazyValue;
import app.prefs.store.SharedPreferencesStore;
import app.threads.BackgroundExecutor;

import java.util.concurrent.Executor;

public final class ExperimentsExecutorProvider extends BaseDialogBuilder implements Callback {
    public static final ExperimentsExecutorProvider INSTANCE = new ExperimentsExecutorProvider();

    public ExperimentsExecutorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LazyValue lazyStore = SharedPreferencesStore.lazyStore;
        // Single-thread executor named "v3-session-experiments": tasks given to it run one at a
        // time, in submission order.
        Executor executor = BackgroundExecutor.getSingleThreadExecutor("v3-session-experiments");
        return executor;
    }
}
