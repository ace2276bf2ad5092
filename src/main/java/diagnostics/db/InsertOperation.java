package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import np.n_2;
import app.database.ContentValuesBuilder;

/**
 * Always inserts into diagnostics_custom_traces and returns the new row id, or -1 on error. With a
 * null nullColumnHack, empty values cannot be inserted.
 */
public final class InsertOperation extends n_2 implements mp.l_2 {
    public final String table = "diagnostics_custom_traces";
    public final String nullColumnHack = null;
    public final ContentValuesBuilder values;

    public InsertOperation(ContentValuesBuilder contentValuesBuilder) {
        super(1);
        this.values = contentValuesBuilder;
    }

    @Override
    public final Object N(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        np.l_2.f(database, "$this$makeReturnableDBOperation");
        return database.insert(this.table, this.nullColumnHack, this.values.toContentValues());
    }
}
