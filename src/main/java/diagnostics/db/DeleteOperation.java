package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import np.n_2;
import app.database.QueryArgument;

/**
 * Deletes rows from table and returns the count removed. A null whereClause removes every row.
 * whereArgs fill the "?" placeholders in order.
 */
public final class DeleteOperation extends n_2 implements mp.l_2 {
    public final String table;
    public final String whereClause;
    public final List whereArgs;

    public DeleteOperation(String table, String whereClause, List whereArgs) {
        super(1);
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public final Object N(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        np.l_2.f(database, "$this$makeReturnableDBOperation");
        return database.delete(this.table, this.whereClause, QueryArgument.toStringArray(this.whereArgs));
    }
}
