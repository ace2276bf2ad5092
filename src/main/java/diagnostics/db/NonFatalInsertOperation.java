/*
 * Inserts one row, built from a ContentValuesBuilder, into the non_fatal table and returns the row
 * id that the Android API reports.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Lambda;
import app.database.ContentValuesBuilder;

public final class NonFatalInsertOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String table = "non_fatal";
    public final String nullColumnHack = null;
    public final ContentValuesBuilder values;

    public NonFatalInsertOperation(ContentValuesBuilder contentValuesBuilder) {
        super(1);
        this.values = contentValuesBuilder;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        // Conflict mode 5 is CONFLICT_REPLACE: a row that clashes on a unique key is deleted and
        // the new row is stored in its place.
        return database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 5);
    }
}
