package session;

/**
 * The APM's cache of the current session (locator.ServiceLocator.getSessionCache()), held by the
 * APM's network-log store and the experiments store: how many experiments each session had when
 * they were stored (before the store's limit), which nothing in the tree reads yet.
 */
public final class SessionCache {
    private final java.util.Map<String, Integer> experimentsCounts = new java.util.concurrent.ConcurrentHashMap<>();

    public void onExperimentsStored(int count, String sessionId) {
        experimentsCounts.put(sessionId, count);
    }

    public void clear() {
        experimentsCounts.clear();
    }
}
