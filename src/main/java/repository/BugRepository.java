/*
 * Holds the create statements of the diagnostics tables and runs them on a given database.
 * dropTables empties the database by dropping each table named in
 * DiagnosticsTableNames.TABLE_NAMES, last name first, and then creating them all again. The four
 * statements written out here use IF NOT EXISTS, so running them again leaves existing tables
 * untouched.
 */
package repository;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import diagnostics.db.DiagnosticsTableNames;
import diagnostics.db.SdkEventsTable;

/**
 * The tables of the diagnostics database (ibg_diagnostics.db, diagnostics.db.DiagnosticsTableNames):
 * counted SDK events, custom traces and their attributes, non-fatals and their occurrences.
 */
public final class BugRepository {
    /**
     * The UNIQUE key on non_fatal (type, class, file, method and line) keeps one row per throw
     * site, with each sighting stored as an occurrence row. Deleting a trace or a non-fatal
     * cascades to its child rows when SQLite foreign keys are on.
     */
    static final String[] CREATE_TABLES = {
            SdkEventsTable.CREATE_TABLE_SQL,
            "CREATE TABLE IF NOT EXISTS diagnostics_custom_traces ( id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " start_time INTEGER, end_time INTEGER, duration INTEGER, started_on_bg INTEGER, ended_on_bg INTEGER )",
            "CREATE TABLE IF NOT EXISTS custom_traces_attributes ( trace_id INTEGER, attribute_key TEXT, attribute_value TEXT,"
                    + " FOREIGN KEY(trace_id) REFERENCES diagnostics_custom_traces(id) ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT, exception_type TEXT, declaring_class TEXT,"
                    + " file_name TEXT, method_name TEXT, line_number INTEGER, message TEXT, stacktrace TEXT,"
                    + " UNIQUE(exception_type, declaring_class, file_name, method_name, line_number) )",
            "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( non_fatal_id INTEGER, reported_at INTEGER, state_file TEXT,"
                    + " uuid TEXT UNIQUE, FOREIGN KEY(non_fatal_id) REFERENCES non_fatal(id) ON DELETE CASCADE )"
    };

    /**
     * The statements run in array order, so each parent table exists before the table that
     * references it.
     */
    public static void createTables(SQLiteDatabase database) {
        for (String sql : CREATE_TABLES) {
            database.execSQL(sql);
        }
    }

    /** Drops every table (children before the tables they reference) and creates them again, empty. */
    public static void dropTables(SQLiteDatabase database) {
        List names = DiagnosticsTableNames.TABLE_NAMES;
        for (int i = names.size() - 1; i >= 0; i--) {
            database.execSQL("DROP TABLE IF EXISTS " + names.get(i));
        }
        createTables(database);
    }
}
