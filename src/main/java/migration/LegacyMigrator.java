package migration;

import android.content.Context;

import app.api.AppContext;
import migrations.MigrationManager;
import state.FlushMode;

/**
 * Brings the SDK's data of earlier SDK versions forward after the SDK's flush
 * (app.tasks2.AppLaunchCleanupTask kind 2): in ENABLED mode the SDK's data migrations run
 * (migrations.MigrationManager, each only when needed); in DISABLED mode nothing is migrated.
 */
public final class LegacyMigrator {
    public static final LegacyMigrator INSTANCE = new LegacyMigrator();

    private LegacyMigrator() {
    }

    public void migrate(FlushMode mode) {
        Context context = AppContext.getContext();
        if (mode == FlushMode.ENABLED && context != null) {
            MigrationManager.runMigrations(context);
        }
    }
}
