/*
 * Runs each given SQL statement on one database, in the order the arguments are passed.
 */
package sql;

import android.database.sqlite.SQLiteDatabase;

/** Runs SQL statements in order. */
public final class SqlRunner {
    private SqlRunner() {
    }

    public static void execute(SQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            // A failing statement throws, so the statements after it never run.
            database.execSQL(statement);
        }
    }
}
