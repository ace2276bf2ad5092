/*
 * Runs a raw SQL query with positional arguments on the database it is given and returns the
 * cursor wrapped in a CursorWrapper. The manager's executor runs it like any other operation.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import app.database.CursorWrapper;
import app.database.QueryArgument;

public final class RawQueryOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String sql;
    public final List selectionArgs;

    public RawQueryOperation(String sql, ArrayList selectionArgs) {
        super(1);
        this.sql = sql;
        // Stored as a List and converted to the String array that rawQuery takes only when the
        // operation runs.
        this.selectionArgs = selectionArgs;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        return new CursorWrapper(database.rawQuery(this.sql, QueryArgument.toStringArray(this.selectionArgs)));
    }
}
