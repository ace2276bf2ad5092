/*
 * Inserts one row, built from a ContentValuesBuilder, into the non_fatal_occurrence table and
 * returns the row id that the Android API reports.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Lambda;
import app.database.ContentValuesBuilder;

public final class NonFatalOccurrenceInsertOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String table = "non_fatal_occurrence";
    public final String nullColumnHack = null;
    public final ContentValuesBuilder values;

    public NonFatalOccurrenceInsertOperation(ContentValuesBuilder contentValuesBuilder) {
        super(1);
        this.values = contentValuesBuilder;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        // Conflict mode 4 is CONFLICT_IGNORE: a row that clashes on a unique key is skipped, the
        // existing row is kept and the call returns -1.
        return database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 4);
    }
}
