package app.experiments;

import app.session4.InsertExperimentsRunnable;
import app.session4.StartupManager;

import java.util.concurrent.Executor;

/**
 * Stores the experiments with a v3 session when it starts: InsertExperimentsRunnable runs on the
 * "v3-session-experiments" executor, one session at a time.
 */
public final class SessionExperiments {
    public static final SessionExperiments INSTANCE = new SessionExperiments();

    private SessionExperiments() {
    }

    public void storeFor(long foregroundTs) {
        ((Executor) StartupManager.lazyExperimentsExecutor.getValue()).execute(new InsertExperimentsRunnable(foregroundTs));
    }
}
