package migration;

import android.database.sqlite.SQLiteDatabase;

import repository.BugRepository;

/**
 * Brings the diagnostics database up from an older schema version: the tables are dropped and
 * made again in the current schema (their rows are counters that the SDK sends and rebuilds).
 */
public final class DatabaseMigrator {
    private final SQLiteDatabase database;

    public DatabaseMigrator(SQLiteDatabase database) {
        this.database = database;
    }

    public void migrate(int oldVersion) {
        BugRepository.dropTables(database);
        BugRepository.createTables(database);
    }
}
