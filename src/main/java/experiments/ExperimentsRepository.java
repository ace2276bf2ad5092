/*
 * Groups the collaborators the experiment tasks need: the database wrapper, the logger, the
 * settings that gate and limit syncing, and a tracker told when experiments are stored or cleared.
 * The tasks read these public fields directly and are handed to the executor built here.
 */
package experiments;

import app.form.PrefsStore;
import app.form.StateAccessor;
import app.threads.BackgroundExecutor;
import app.threads.BaseThreadPool;

import kotlin.jvm.internal.Intrinsics;

import logging.ExperimentsLogger;

import session.SessionCache;

import storage.ExperimentsDatabase;

public final class ExperimentsRepository implements ExperimentsSource {
    public final ExperimentsDatabase database;
    public final ExperimentsLogger logger;
    public final StateAccessor settings;
    public final SessionCache tracker;
    public final BaseThreadPool executor;

    public ExperimentsRepository(ExperimentsDatabase dataBaseRepository, SessionCache experimentsTracker, PrefsStore experimentsConfig, ExperimentsLogger logger) {
        this.database = dataBaseRepository;
        this.tracker = experimentsTracker;
        this.settings = experimentsConfig;
        this.logger = logger;
        // Looked up under the "ApmExperiments" key, so work for this repository goes to that named
        // background executor rather than the caller's thread.
        BaseThreadPool backgroundWorker = BackgroundExecutor.getReturnableSingleThreadExecutor("ApmExperiments");
        Intrinsics.checkNotNullExpressionValue(backgroundWorker, "getReturnableSingleThrea\u2026imentsExecutorIdentifier)");
        this.executor = backgroundWorker;
    }
}
