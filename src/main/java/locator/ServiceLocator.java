package locator;

import app.api.AppContext;
import app.form.PrefsStore;
import app.form.ProgressConfig;
import database.DatabaseProvider;
import experiments.ExperimentsRepository;
import experiments.ExperimentsSource;
import logging.ExperimentsLogger;
import performance.PerformanceProvider;
import serialization.ExperimentsSerializer;
import session.SessionCache;
import storage.DataStore;
import storage.ExperimentsDatabase;

/**
 * The APM's shared services: its log database, its log, its experiments store and, once
 * initialize() has run, the cache of the current session.
 */
public final class ServiceLocator {
    private static final DataStore dataStore = new DataStore();
    private static SessionCache sessionCache;
    private static ExperimentsSource experiments;
    private static final PerformanceProvider performanceProvider = new PerformanceProvider();

    private ServiceLocator() {
    }

    /** Creates the session cache once for the process. */
    public static synchronized void initialize() {
        if (sessionCache == null) {
            sessionCache = new SessionCache();
        }
    }

    /**
     * The APM's store of each session's experiments (experiments.ExperimentsRepository), made once
     * the SDK is built; null before.
     */
    public static synchronized ExperimentsSource getExperiments() {
        DatabaseProvider database = getDatabaseProvider();
        if (experiments == null && database != null) {
            initialize();
            experiments = new ExperimentsRepository(new ExperimentsDatabase(database, new ExperimentsSerializer(), new ExperimentsLogger()),
                    sessionCache, new PrefsStore(AppContext.getApplicationContext()), new ExperimentsLogger());
        }
        return experiments;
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
        return getLogDatabase();
    }

    public static DataStore getDataStore() {
        return dataStore;
    }

    /** The APM's settings as a UI trace reads them (its preferences and the display's frame length). */
    public static ProgressConfig getApmConfigurationProvider() {
        return new ProgressConfig(AppContext.getApplicationContext());
    }

    public static PerformanceProvider getPerformanceProvider() {
        return performanceProvider;
    }
}
