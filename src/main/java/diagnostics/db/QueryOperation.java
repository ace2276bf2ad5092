/*
 * Runs a structured SELECT on the database it is given, using the stored table, columns, filter,
 * grouping, ordering and limit, and returns the cursor wrapped in a CursorWrapper. It is a
 * one-argument function, so the manager can run it on its executor.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.database.CursorWrapper;
import app.database.QueryArgument;

public final class QueryOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String table;
    public final String[] columns;
    public final String selection;
    /**
     * Values for the ? placeholders in selection, in order; they are converted to a String array
     * when the query runs.
     */
    public final List selectionArgs;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final String limit;

    public QueryOperation(String table, String[] columns, String selection, List selectionArgs, String groupBy, String having, String orderBy, String limit) {
        super(1);
        this.table = table;
        this.columns = columns;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        return new CursorWrapper(database.query(this.table, this.columns, this.selection, QueryArgument.toStringArray(this.selectionArgs), this.groupBy, this.having, this.orderBy, this.limit));
    }
}
