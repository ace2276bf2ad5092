/*
 * Holds the APM network log DAO, a log-database callback, the data store and the session cache,
 * and reads a session's network logs. NetworkLogCleanupTask reaches into its mapper and logger
 * providers.
 */
package app.apm.network;

import android.database.Cursor;

import dao.FeatureResponseCallback;
import dao.NetworkLogDao;

import database.DatabaseProvider;
import database.SqlDatabase;

import java.util.ArrayList;

import locator.ServiceLocator;

import session.SessionCache;

import storage.DataStore;

import app.surveys.db.AnnouncementDbHelper;

public final class NetworkLogRepository implements DatabaseTaskHolder {
    public final NetworkLogDao mapper = new NetworkLogDao();
    public final FeatureResponseCallback logger = new FeatureResponseCallback(ServiceLocator.getLogDatabase());
    public final DataStore store = ServiceLocator.getDataStore();
    public final SessionCache config;

    /**
     * Returns null when the DAO has no provider or the query throws, and an empty list when
     * nothing matches, so callers must tell null apart from empty.
     */
    public final ArrayList getLogsBySession(String str) {
        NetworkLogDao networkLogDao = this.mapper;
        DatabaseProvider databaseProvider = networkLogDao.databaseProvider;
        if (databaseProvider == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        SqlDatabase db = networkLogDao.databaseProvider.openDatabase();
        Cursor cursor = null;
        try {
            // Only rows for the given session whose duration exceeds 0 are mapped, in cursor
            // order.
            cursor = db.query("apm_network_log", null, "session_id = ? AND duration > ?", new String[]{str, "0"});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    arrayList.add(networkLogDao.fromCursor(cursor));
                }
            }
            synchronized (db) {
            }
        } catch (Exception e) {
            // Errors go to both the DAO logger and AnnouncementDbHelper.log. The finally block
            // still closes the cursor before null is returned.
            networkLogDao.logger.error("DB execution a sql failed: " + e.getMessage(), e);
            AnnouncementDbHelper.log(0, "DB execution a sql failed: " + e.getMessage(), e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * Field initializers run before this body, so getLogDatabase and getDataStore are called
     * before ServiceLocator.initialize, and only the session cache is fetched after it.
     */
    public NetworkLogRepository() {
        ServiceLocator.initialize();
        config = ServiceLocator.getSessionCache();
    }
}
