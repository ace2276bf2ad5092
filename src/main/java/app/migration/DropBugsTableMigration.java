/*
 * Drops bugs_table when it is empty or cannot be queried, and keeps it when the query finds rows;
 * a null database is ignored.
 */
package app.migration;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DropBugsTableMigration implements DatabaseMigration {
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public final void migrate(SQLiteDatabase database) {
        if (database != null) {
            try {
                Cursor cursor = database.query("bugs_table", null, null, null,
                        null, null, null);
                try {
                    // The table is only dropped when it holds no rows.
                    if (cursor == null || cursor.getCount() <= 0) {
                        database.execSQL("DROP TABLE IF EXISTS bugs_table");
                    }
                } catch (Throwable throwable) {
                    // On failure the cursor is still closed, with any close error attached as
                    // suppressed, before the original error reaches the outer handler.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            throwable.addSuppressed(closeError);
                        }
                    }
                    throw throwable;
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                // Reached when the query or row check throws, for example when the table is
                // absent; IF EXISTS keeps the drop itself from failing then.
                database.execSQL("DROP TABLE IF EXISTS bugs_table");
            }
        }
    }
}
