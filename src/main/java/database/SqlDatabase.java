/*
 * Passes calls straight to an SQLiteDatabase, changing only argument order for delete. Several
 * methods are aliases: execSQL and execute, and queryNumEntries, count and countRows.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The SDK's database as its callers use it (delete takes the arguments first).
 */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Pair with setTransactionSuccessful and endTransaction; ending without marking success rolls
     * the work back.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /**
     * Returns the new row id, or -1 when the platform's insert fails.
     */
    public long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    /**
     * whereArgs comes first here, unlike SQLiteDatabase.delete. The result is the number of rows
     * deleted.
     */
    public int delete(String[] whereArgs, String table, String whereClause) {
        return database.delete(table, whereClause, whereArgs);
    }

    /**
     * No group, having or order clause, so row order is up to SQLite.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        return database.query(table, columns, selection, selectionArgs, null, null, null);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }

    /**
     * Counts every row of the table, with no filter.
     */
    public long queryNumEntries(String table) {
        return DatabaseUtils.queryNumEntries(database, table);
    }

    public long count(String table) {
        return queryNumEntries(table);
    }

    public long countRows(String table) {
        return queryNumEntries(table);
    }

    /** The database stays open for the process; closing is left to the provider. */
    public void close() {
    }
}
