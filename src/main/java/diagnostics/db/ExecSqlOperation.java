package diagnostics.db;

import android.database.sqlite.SQLiteDatabase;

import np.n_2;

/**
 * Runs a statement that returns no rows, such as DDL. execSQL gives back no row count or id.
 */
public final class ExecSqlOperation extends n_2 implements mp.l_2 {
    public final String sql;

    public ExecSqlOperation(String sql) {
        super(1);
        this.sql = sql;
    }

    @Override
    public final Object N(Object argument) {
        SQLiteDatabase database = (SQLiteDatabase) argument;
        np.l_2.f(database, "$this$makeNonReturnableDBOperation");
        database.execSQL(this.sql);
        return ap.v_2.a;
    }
}
