/*
 * Holds one SQLiteDatabase handle that is opened on demand through DatabaseProvider. ensureOpen
 * and isOpen simply delegate, and both log methods write errors under the "IBG-Core" tag.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseProvider;

/**
 * The SDK's database for the jobs that work on the raw SQLiteDatabase (see InsertWithConflictTask,
 * FatalHangsQuery, DropTableTask).
 */
public class DbHelper {
    public SQLiteDatabase sqliteDatabase;

    /**
     * Synchronized so that concurrent callers reopen the handle only once. The field stays null
     * while no DatabaseProvider instance exists.
     */
    public synchronized void openDatabase() {
        if (sqliteDatabase == null || !sqliteDatabase.isOpen()) {
            DatabaseProvider provider = DatabaseProvider.getInstance();
            sqliteDatabase = provider == null ? null : provider.openDatabase().database;
        }
    }

    public void ensureOpen() {
        openDatabase();
    }

    public boolean isDatabaseOpen() {
        return sqliteDatabase != null && sqliteDatabase.isOpen();
    }

    public boolean isOpen() {
        return isDatabaseOpen();
    }

    public void logFailure(String message) {
        logging.InstabugLog.e("IBG-Core", message);
    }

    public void logError(String message) {
        logging.InstabugLog.e("IBG-Core", message);
    }
}
