package app.persistence;

import android.content.ContentValues;
import android.database.Cursor;

import core.model.UserRecord;

import database.DatabaseProvider;
import database.SqlDatabase;

import logging.ErrorReporter;

/**
 * The SDK's user table ("user": uuid, session_count, last_seen), as the session actions read and
 * write it. (SdkHelpers holds the same two calls among helpers that can't be built.)
 */
public final class UserTable {
    private UserTable() {
    }

    /** The user's row, or null when there is none or it can't be read. */
    public static UserRecord getUserByUuid(String uuid) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = database.query("user", null, "uuid =?", new String[]{uuid});
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return new UserRecord(cursor.getLong(cursor.getColumnIndex("last_seen")),
                        cursor.getInt(cursor.getColumnIndex("session_count")), uuid);
            }
        } catch (Exception e) {
            ErrorReporter.report("Error while retrieving user", "IBG-Core", e);
        } finally {
            cursor.close();
        }
        return null;
    }

    /** Writes the row's session count and last seen; the uuid picks the row. */
    public static synchronized void updateUser(UserRecord user) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("session_count", user.sessionCount);
            values.put("last_seen", user.lastSeen);
            database.update("user", values, "uuid = ?", new String[]{user.uuid});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            ErrorReporter.report("Error while updating user", "IBG-Core", e);
        } finally {
            database.endTransaction();
        }
    }
}
