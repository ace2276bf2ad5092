/*
 * Closes the manager's current session. It stamps the duration onto a copy of the record, clears
 * the manager's current session and queues the copy for saving on the manager's executor. For
 * storage versions other than "V3" it also queues an experiments sync for the same session id. The
 * settings state is pushed to the session store at the end in both branches, so the store is
 * updated even when end is called without a started session.
 */
package session.tracking;

import app.form.StateAccessor;

import locator.ServiceLocator;

import experiments.ExperimentsRepository;
import experiments.ExperimentsSource;
import experiments.ExperimentsSyncTask;

import java.util.concurrent.TimeUnit;

import app.checks.NullChecks;

import logging.SdkLogger;

import ui.SettingsHolder;

import app.prefs.store.SharedPreferencesStore;

import z9.SessionRecord;

public final class SessionEnder {
    public final SessionManager manager;
    public final int sessionIndex;

    public SessionEnder(SessionManager sessionManager, int sessionIndex) {
        this.manager = sessionManager;
        this.sessionIndex = sessionIndex;
    }

    public final void end() {
        long convert;
        SessionManager sessionManager = this.manager;
        // Cleared before anything else, including when no session is open.
        sessionManager.pendingTask = null;
        SessionRecord currentSession = sessionManager.getCurrentSession();
        if (currentSession != null) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            long startNanos = currentSession.startNanos;
            // Elapsed time since start on the monotonic clock, converted to microseconds; e.g.
            // 2,500,000 ns elapsed gives 2,500.
            long nanoTime = System.nanoTime() - startNanos;
            convert = timeUnit.toMicros(nanoTime);
            // Same fields as the live record except the computed duration, which goes after
            // sessionOrigin, and this ender's sessionIndex, which goes last.
            SessionRecord sessionRecord = new SessionRecord(currentSession.sessionId, currentSession.timestamp, currentSession.sessionNumber, currentSession.sessionSource, currentSession.sessionOrigin, convert, currentSession.elapsedMicros, currentSession.startNanos, currentSession.storageVersion, this.sessionIndex);
            // Locks the manager, the same monitor getCurrentSession uses, so no reader gets the
            // old session after this point.
            synchronized (sessionManager) {
                sessionManager.currentSession = null;
            }
            sessionManager.executor.execute(new SessionDispatchTask(0, this, sessionRecord));
            sessionManager.getClass();
            if (!currentSession.storageVersion.equals("V3")) {
                ExperimentsSource experimentsSource = ServiceLocator.getExperiments();
                if (experimentsSource != null) {
                    ExperimentsRepository repository = (ExperimentsRepository) experimentsSource;
                    NullChecks.requireNotNull(currentSession.sessionId, "sessionId");
                    repository.executor.execute(new ExperimentsSyncTask(0, repository, currentSession.sessionId));
                }
            }
            sessionManager.logger.d("Ending session #" + currentSession.sessionId);
        } else {
            sessionManager.logger.getClass();
            SdkLogger.logWarning("Attempted to end session without calling start");
        }
        StateAccessor sessionStore = sessionManager.sessionStore;
        kotlin.Lazy preferencesLazy = SharedPreferencesStore.lazyStore;
        sessionStore.updateState(SettingsHolder.instance.getState());
    }
}
