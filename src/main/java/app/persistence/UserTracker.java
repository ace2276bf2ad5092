/*
 * Adds a user row for a uuid while keeping the table under 100 rows by first evicting the least
 * recently seen users. insertUserIfAbsent checks UserTable for an existing row and the main
 * feature state before calling insertUser. insertUser builds the record, evicts if needed and
 * inserts, and when the insert fails it falls back to UserTable.updateUser. All of this runs in
 * one transaction under the UserTable class monitor.
 */
package app.persistence;

import logging.InstabugLog;

import android.content.ContentValues;

import core.model.UserRecord;

import database.DatabaseProvider;

import database.SqlDatabase;

import app.api.Feature;

import app.api.FeatureFlags;

import logging.ErrorReporter;

public final class UserTracker {
    public static void insertUserIfAbsent(int sessionCount, String uuid) {
        if (UserTable.getUserByUuid(uuid) == null &&
                FeatureFlags.getInstance().getFeatureState(Feature.INSTABUG) == Feature.FeatureState.ENABLED) {
            insertUser(sessionCount, uuid);
        }
    }

    public static void insertUser(int sessionCount, String uuid) {
        UserRecord existing = UserTable.getUserByUuid(uuid);
        // An existing row keeps its lastSeen, while a new uuid starts with 0.
        UserRecord user = new UserRecord(existing != null ? existing.lastSeen : 0L, sessionCount, uuid);
        // This is the same monitor as UserTable's static synchronized updateUser, so the nested call below
        // re-enters it without blocking.
        synchronized (UserTable.class) {
            InstabugLog.debug("IBG-Core", "inserting user to DB");
            SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
            database.beginTransaction();
            try {
                // delete the least recently seen user once the table holds 100 users
                if (database.countRows("user") >= 100) {
                    // Every row tied for the minimum last_seen is removed, so more than one row
                    // can go at once.
                    String sql = "DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)";
                    database.execSQL(sql);
                }

                ContentValues values = new ContentValues();
                values.put("session_count", user.sessionCount);
                values.put("last_seen", user.lastSeen);
                values.put("uuid", user.uuid);

                long rowId = database.insert("user", values);
                // A row id of -1 signals a failed insert, so the existing row is updated with the
                // new session count instead.
                if (rowId == -1) {
                    UserTable.updateUser(user);
                }

                database.setTransactionSuccessful();
            } catch (Exception e) {
                ErrorReporter.report("Error while inserting user", "IBG-Core", e);
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }
}
