/*
 * Holds the shared state for session tracking: the current SessionRecord, a pending task slot, the
 * stores and storage helper, and one executor that SessionEnder uses to save ended sessions in the
 * background. SessionEnder reads currentSession through the synchronized getter and clears it
 * under this object's lock. recordDroppedSessions keeps a dropped-session counter in preferences,
 * and resetSyncStatus deletes session rows from the database.
 */
package session.tracking;

import android.content.SharedPreferences;

import app.form.PrefsStore;
import app.form.StateAccessor;

import locator.ServiceLocator;

import prefs.SharedPreferences2;

import database.DatabaseProvider;
import database.SqlDatabase;

import app.threads.BackgroundExecutor;

import logging.SdkLogger;

import t5.CacheAccessor;

import tracking.SessionTracker;

import x9.CountDroppedCall;
import x9.StorageHelper;

import z9.SessionRecord;

import java.util.concurrent.Executor;

public final class SessionManager implements ProgressConfig, SessionTracker {
    public final CacheAccessor cache;
    public Runnable pendingTask;
    public final SdkLogger logger;
    public final StateAccessor sessionStore;
    public final PrefsStore prefsStore;
    public final StorageHelper storageHelper;
    /**
     * Volatile and read here only through the synchronized getter; SessionEnder sets it to null
     * while holding this object's lock.
     */
    public volatile SessionRecord currentSession;
    public final Executor executor;

    public SessionManager(PrefsStore stateStore, PrefsStore prefsStore, StorageHelper storageHelper, CacheAccessor cacheAccessor, SdkLogger sdkLogger) {
        this.sessionStore = stateStore;
        this.prefsStore = prefsStore;
        this.storageHelper = storageHelper;
        this.cache = cacheAccessor;
        this.logger = sdkLogger;
        // Created once per manager while holding the ServiceLocator and BackgroundExecutor class
        // locks.
        Executor syncExecutor;
        synchronized (ServiceLocator.class) {
            int poolSize = BackgroundExecutor.poolSize;
            synchronized (BackgroundExecutor.class) {
                syncExecutor = BackgroundExecutor.newExecutor("sync-Executor");
            }
        }
        this.executor = syncExecutor;
    }

    public final void recordDroppedSessions() {
        // Without a prefs store there is nowhere to keep the counter, so nothing is counted.
        if (this.prefsStore == null) {
            return;
        }
        StateAccessor stateAccessor = this.sessionStore;
        if (stateAccessor != null && stateAccessor.isEnabled()) {
            int storeLimit = this.sessionStore.getStoreLimit();
            CacheAccessor cacheAccessor = this.storageHelper.cache;
            CountDroppedCall countDroppedCall = new CountDroppedCall(storeLimit);
            // Counts sessions dropped against the session store's limit.
            int intValue = ((Integer) cacheAccessor.execute(countDroppedCall, 0)).intValue();
            if (intValue > 0) {
                PrefsStore prefsStore = this.prefsStore;
                SharedPreferences2 sharedPreferences2 = prefsStore.prefs;
                // Adds to the running total; e.g. 3 stored plus 2 counted now writes 5, and a
                // missing prefs object counts as 0 stored.
                int total = (sharedPreferences2 != null ? sharedPreferences2.getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0) : 0) + intValue;
                SharedPreferences.Editor editor = prefsStore.editor;
                if (editor != null) {
                    editor.putInt("DROPPED_SESSION_COUNT_STORE_LIMIT", total).apply();
                }
            }
        }
    }

    public final void resetSyncStatus() {
        this.storageHelper.getClass();
        DatabaseProvider databaseProvider = ServiceLocator.getDatabaseProvider();
        if (databaseProvider != null) {
            SqlDatabase database = databaseProvider.getDatabase();
            // Removes every session row whose sync_status is 0; with no database provider nothing
            // is deleted.
            database.delete(new String[]{String.valueOf(0)}, "apm_session_table", "sync_status = ?");
            synchronized (database) {
            }
        }
    }

    public final synchronized SessionRecord getCurrentSession() {
        return this.currentSession;
    }
}
