package migration;

import android.database.sqlite.SQLiteDatabase;

import repository.BugRepository;

/**
 * Brings the diagnostics database from an older schema version to the current one (3): the
 * tables a version lacks are created, the ones it has are kept with their rows.
 */
public final class DatabaseMigrator {
    public static final int CURRENT_VERSION = 3;
    public final SQLiteDatabase database;

    public DatabaseMigrator(SQLiteDatabase database) {
        this.database = database;
    }

    public void migrate(int oldVersion) {
        if (oldVersion < CURRENT_VERSION) {
            BugRepository.createTables(database);
        }
    }
}
