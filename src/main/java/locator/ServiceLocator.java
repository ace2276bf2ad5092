package locator;

import database.DatabaseProvider;
import session.SessionCache;
import storage.DataStore;

/**
 * The APM's shared services: its log database, its log and, once initialize() has run, the cache
 * of the current session.
 */
public final class ServiceLocator {
    private static final DataStore dataStore = new DataStore();
    private static SessionCache sessionCache;

    private ServiceLocator() {
    }

    /** Creates the session cache once for the process. */
    public static synchronized void initialize() {
        if (sessionCache == null) {
            sessionCache = new SessionCache();
        }
    }

    /** Null before initialize(). */
    public static synchronized SessionCache getSessionCache() {
        return sessionCache;
    }

    /** The SDK's database; null before the SDK is built. */
    public static DatabaseProvider getLogDatabase() {
        return DatabaseProvider.getInstance();
    }

    /** The SDK's database for the APM session store; null before the SDK is built. */
    public static DatabaseProvider getDatabaseProvider() {
        return DatabaseProvider.getInstance();
    }

    public static DataStore getDataStore() {
        return dataStore;
    }
}
