package traces;

import applaunch.AppLaunchHolder;

import locator.ServiceLocator;

import session.SessionCache;

/**
 * The APM's execution traces: the tables execution_traces (execution) and
 * dangling_execution_traces (dangling, traces ended before their session was known) of the SDK's
 * database, and what the APM keeps of them in memory (sessionCache).
 */
public final class TracesDatabaseHolder {
    public final AppLaunchHolder.Store execution = new AppLaunchHolder.Store(ServiceLocator.getDatabaseProvider());
    public final AppLaunchHolder.Store dangling = new AppLaunchHolder.Store(ServiceLocator.getLogDatabase());
    public final SessionCache sessionCache;

    public TracesDatabaseHolder() {
        ServiceLocator.initialize();
        sessionCache = ServiceLocator.getSessionCache();
    }
}
