package session;

/**
 * The APM's cache of the current session (locator.ServiceLocator.getSessionCache()), held by the
 * APM's network-log store and the experiments store; their callers in the tree read nothing from
 * it yet.
 */
public final class SessionCache {
}
