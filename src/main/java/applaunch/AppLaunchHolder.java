package applaunch;

import database.DatabaseProvider;

import locator.ServiceLocator;

import session.SessionCache;

/**
 * The APM's app launches: the tables app_launch and app_launch_attributes of the SDK's database
 * (store) and what the APM keeps of them in memory (cache). The app-launch tasks of app.tasks2
 * run against it.
 */
public final class AppLaunchHolder {
    public final Store store = new Store(ServiceLocator.getDatabaseProvider());
    /** What the APM keeps of the app launches in memory. */
    public final SessionCache cache;

    public AppLaunchHolder() {
        ServiceLocator.initialize();
        cache = ServiceLocator.getSessionCache();
    }

    /** The SDK database an APM table is in; its provider is null before the SDK is built. */
    public static final class Store {
        public final DatabaseProvider provider;

        public Store(DatabaseProvider provider) {
            this.provider = provider;
        }
    }
}
