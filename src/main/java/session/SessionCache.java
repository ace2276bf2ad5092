package session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The APM's cache of the current session (locator.ServiceLocator.getSessionCache()), held by the
 * APM's network-log store and the experiments store; their callers in the tree read nothing from
 * it yet, and put nothing in it. The APM's execution-traces cleanup
 * (app.tasks2.ExecutionTracesCleanupTask) empties it with the tables it clears.
 */
public final class SessionCache {
    /** What the APM keeps of the current session, by name. */
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public void clear() {
        entries.clear();
    }
}
