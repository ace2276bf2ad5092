package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import np.n_2;

/**
 * Compiles sql and hands the statement to operation, returning that operation's result. If
 * compileStatement yields null, operation never runs and the result is null.
 */
public final class CompileStatementOperation extends n_2 implements mp.l_2 {
    public final String sql;
    public final mp.l_2 operation;

    public CompileStatementOperation(String sql, mp.l_2 operation) {
        super(1);
        this.sql = sql;
        this.operation = operation;
    }

    @Override
    public final Object N(Object argument) {
        Object result;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        np.l_2.f(database, "$this$makeReturnableDBOperation");
        SQLiteStatement compileStatement = database.compileStatement(this.sql);
        if (compileStatement == null) {
            result = null;
        } else {
            result = this.operation.N(compileStatement);
        }
        return result;
    }
}
