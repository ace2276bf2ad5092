/*
 * Runs from AnrManager.attach on the executor. When ANR is enabled, it counts the rows in
 * anrs_table and starts the ANR sync if any exist.
 */
package app.anr;

import database.DatabaseProvider;
import database.SqlDatabase;

import flags.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

import sync.AnrSyncManager;

public final class PendingAnrCheckTask implements Runnable {
    public final AnrManager manager;

    public PendingAnrCheckTask(AnrManager manager) {
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnrManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (((FeatureFlags) manager.featureFlagsLazy.getValue()).isAnrEnabled()) {
            SqlDatabase db = DatabaseProvider.getInstance().openDatabase();
            int n = (int) db.queryNumEntries("anrs_table");
            synchronized (db) {
            }
            // The count includes every row whatever its upload state: with 0 rows no sync starts,
            // and with 3 rows it starts once.
            if (n > 0) {
                AnrSyncManager.getInstance().startSync();
            }
        }
    }
}
