package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import np.n_2;
import app.database.ContentValuesBuilder;

/**
 * Flag 5 is SQLiteDatabase.CONFLICT_REPLACE: a row with an existing unique key deletes the old row
 * before inserting. Always targets non_fatal.
 */
public final class NonFatalInsertOperation extends n_2 implements mp.l_2 {
    public final String table = "non_fatal";
    public final String nullColumnHack = null;
    public final ContentValuesBuilder values;

    public NonFatalInsertOperation(ContentValuesBuilder contentValuesBuilder) {
        super(1);
        this.values = contentValuesBuilder;
    }

    @Override
    public final Object N(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        np.l_2.f(database, "$this$makeReturnableDBOperation");
        return database.insertWithOnConflict(this.table, this.nullColumnHack, this.values.toContentValues(), 5);
    }
}
