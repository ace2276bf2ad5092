/*
 * Deletes the rows of one table that match a where clause and its arguments, and returns the
 * deleted row count as the database reports it. It is a function of the database, so the manager
 * can run it on its executor.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.database.QueryArgument;

public final class DeleteOperation extends Lambda implements kotlin.jvm.functions.Function1 {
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
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        // The argument list is turned into the String array that the Android delete call takes.
        return database.delete(this.table, this.whereClause, QueryArgument.toStringArray(this.whereArgs));
    }
}
