/*
 * Runs one SQL statement that returns no rows on the database it is given and returns Unit, so the
 * manager's executor can run it like any other operation.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Lambda;

public final class ExecSqlOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String sql;

    public ExecSqlOperation(String sql) {
        super(1);
        this.sql = sql;
    }

    @Override
    public final Object invoke(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeNonReturnableDBOperation");
        database.execSQL(this.sql);
        return kotlin.Unit.INSTANCE;
    }
}
