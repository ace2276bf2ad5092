package migrations;

import android.content.Context;

import logging.InstabugLog;
import settings.ThemeManager;

/**
 * Runs the SDK's data migrations when the SDK is built: each one that is needed, in the order of
 * their versions. The highest version that completed is stored as the last migration version; a
 * migration that fails is undone and logged, and the others still run.
 */
public final class MigrationManager {
    private MigrationManager() {
    }

    /** The migrations, by version. */
    public static Migration[] migrations() {
        return new Migration[]{new LastContactedAtMigration(), new Composer(), new LastContactedAtToBugAndChatMigration(),
                new SdkForwardMigration(), new SdkBackwardMigration()};
    }

    /** Runs on the calling thread. */
    public static void runMigrations(Context context) {
        for (Migration migration : migrations()) {
            migration.init(context);
            if (!migration.isNeeded()) {
                continue;
            }
            try {
                migration.createTask().blockingLast(migration);
                migration.finish();
                if (migration.getVersion() > ThemeManager.getLastMigrationVersion()) {
                    ThemeManager.setLastMigrationVersion(migration.getVersion());
                }
                InstabugLog.d("IBG-Core", "Migration " + migration.getName() + " done");
            } catch (RuntimeException e) {
                migration.undo();
                InstabugLog.e("IBG-Core", "Migration " + migration.getName() + " failed", e);
            }
        }
    }
}
