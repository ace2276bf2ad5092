/*
 * Compiles a stored SQL string against the database it is given, hands the compiled statement to a
 * second function and returns that function's result. The manager's executor can run it like any
 * other one-argument database operation.
 */
package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Lambda;

public final class CompileStatementOperation extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String sql;
    public final kotlin.jvm.functions.Function1 operation;

    public CompileStatementOperation(String sql, kotlin.jvm.functions.Function1 operation) {
        super(1);
        this.sql = sql;
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object argument) {
        Object result;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        // Throws if the database is null, so the statement is never compiled without one.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$makeReturnableDBOperation");
        SQLiteStatement compileStatement = database.compileStatement(this.sql);
        if (compileStatement == null) {
            result = null;
        } else {
            result = this.operation.invoke(compileStatement);
        }
        return result;
    }
}
