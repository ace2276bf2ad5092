package session;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The APM's cache of the current session (locator.ServiceLocator.getSessionCache()), held by the
 * APM's network-log store and the experiments store; their callers in the tree read nothing from
 * it yet. The APM's cleanups (app.tasks2) empty it with the tables they clear.
 */
public final class SessionCache {
    /** What the APM keeps of the current session, by name. */
    private final Map<String, Object> entries = new ConcurrentHashMap<>();
    /** The app launches of the current session. */
    private final List<Object> appLaunches = new CopyOnWriteArrayList<>();
    /** How many experiments each session had when they were stored (before the store's limit). */
    private final Map<String, Integer> experimentsCounts = new ConcurrentHashMap<>();

    public void clear() {
        entries.clear();
        appLaunches.clear();
        experimentsCounts.clear();
    }

    /** What the APM keeps under the name (a session's id); null when nothing. */
    public Object get(String name) {
        return entries.get(name);
    }

    public void clearAppLaunches() {
        appLaunches.clear();
    }

    public void onExperimentsStored(int count, String sessionId) {
        experimentsCounts.put(sessionId, count);
    }
}
