/*
 * Inserts one row, built from a ContentValuesBuilder, into the diagnostics_custom_traces table. It
 * returns the new row id, which the Android API gives as -1 when the insert fails.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Lambda;
import app.database.ContentValuesBuilder;

public final class InsertOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String table = "diagnostics_custom_traces";
    /**
     * With no null column hack, an empty set of values cannot be inserted as a row.
     */
    public final String nullColumnHack = null;
    public final ContentValuesBuilder values;

    public InsertOperation(ContentValuesBuilder contentValuesBuilder) {
        super(1);
        this.values = contentValuesBuilder;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        return database.insert(this.table, this.nullColumnHack, this.values.toContentValues());
    }
}
