/*
 * Keeps one provider for the process, built lazily from the application context, and one
 * SqlDatabase wrapper around the helper's writable database. Both getInstance and openDatabase are
 * synchronized, so concurrent callers get the same objects.
 */
package database;

import android.content.Context;

import app.api.AppContext;

/**
 * Opens the SDK's database once for the process.
 */
public final class DatabaseProvider {
    private static DatabaseProvider instance;
    private final SdkDatabaseHelper helper;
    private SqlDatabase database;

    public DatabaseProvider(Context context) {
        this.helper = new SdkDatabaseHelper(context);
    }

    /** The provider for the SDK's context; null before the SDK is built. */
    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            Context context = AppContext.getApplicationContext();
            if (context == null) {
                return null;
            }
            instance = new DatabaseProvider(context);
        }
        return instance;
    }

    public synchronized SqlDatabase openDatabase() {
        // A wrapper whose database was closed elsewhere is replaced by a fresh one, not handed out
        // again.
        if (database == null || !database.database.isOpen()) {
            database = new SqlDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    /**
     * Both accessors below are aliases of openDatabase and return the same wrapper.
     */
    public SqlDatabase getWritableDatabase() {
        return openDatabase();
    }

    public SqlDatabase getDatabase() {
        return openDatabase();
    }
}
