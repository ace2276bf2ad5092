package t5;

import storage.SharedPreferencesFactory;
import logging.InstabugLog;

/**
 * Runs the APM session store's calls (x9) against the SDK's database: without a database (before
 * the SDK is built), or when the call throws, the caller's fallback is returned.
 */
public final class CacheAccessor {

    /** One call on the database; its result goes back to the caller of execute. */
    public interface Call {
        Object run(database.SqlDatabase database);
    }

    /** Reports a failure of a store call made outside execute (sessionstore.SessionDeleter's). */
    public final reporting.ErrorReporter errorReporter = new reporting.ErrorReporter();

    public Object execute(Call call, Object fallback) {
        try {
            database.SqlDatabase database = SharedPreferencesFactory.getDatabase();
            if (database == null) {
                return fallback;
            }
            Object result = call.run(database);
            return result == null ? fallback : result;
        } catch (Exception e) {
            InstabugLog.warn("IBG-APM", "APM session storage call failed", e);
            return fallback;
        }
    }
}
