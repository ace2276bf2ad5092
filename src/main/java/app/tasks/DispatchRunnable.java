package app.tasks;

import app.api.AppContext;
import app.api.AppInitializer;
import app.api.LogSyncTask;

/**
 * Work the SDK hands on for its initializer, chosen by kind. Kind 4 runs when the app's last
 * activity stopped with a network up (app.api.StateChangeListener): the SDK's pending logs are
 * synced (app.api.LogSyncTask on the built core), as when the network comes up.
 */
public final class DispatchRunnable implements Runnable {
    public final AppInitializer owner;
    public final int kind;

    public DispatchRunnable(AppInitializer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppContext sdk = AppContext.getInstance();
        if (kind == 4 && sdk != null) {
            new LogSyncTask(sdk.core).run();
        }
    }
}
