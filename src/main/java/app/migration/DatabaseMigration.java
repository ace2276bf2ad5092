/*
 * Single-method contract for one change applied to an SQLite database.
 */
package app.migration;

import android.database.sqlite.SQLiteDatabase;

@FunctionalInterface
public interface DatabaseMigration {
    void migrate(SQLiteDatabase database);
}
