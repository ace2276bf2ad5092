package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import database.DatabaseProvider;
import logging.InstabugLog;

/**
 * The APM's network logs, table apm_network_log of the SDK's database: one row a logged request
 * of a session.
 */
public final class NetworkLogDao {
    /** Null before the SDK is built. */
    public final DatabaseProvider databaseProvider = DatabaseProvider.getInstance();
    public final Logger logger = new Logger();

    /** The cursor's current row, column by column. */
    public ContentValues fromCursor(Cursor cursor) {
        ContentValues row = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, row);
        return row;
    }

    /** Reports a failed query of the network logs. */
    public static final class Logger {
        public void error(String message, Throwable error) {
            InstabugLog.e("IBG-APM", message, error);
        }
    }
}
