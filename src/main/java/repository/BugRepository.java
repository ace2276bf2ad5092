package repository;

import android.database.sqlite.SQLiteDatabase;

import diagnostics.db.DiagnosticsTableNames;
import diagnostics.db.SdkEventsTable;

/**
 * The tables of the diagnostics database (diagnostics.db.DiagnosticsDatabaseHelper): created on
 * a new file, dropped when a migration fails or the schema goes back.
 */
public final class BugRepository {
    private BugRepository() {
    }

    public static void createTables(SQLiteDatabase database) {
        database.execSQL(SdkEventsTable.CREATE_TABLE_SQL);
    }

    public static void dropTables(SQLiteDatabase database) {
        for (Object table : DiagnosticsTableNames.TABLE_NAMES) {
            database.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }
}
