/*
 * Runs an unfiltered read of the fatal hangs table as a background job and returns the resulting
 * cursor wrapped in CursorWrapper, or null. The helper is asked to open the database first, and
 * the query only runs if it then reports itself open. Selection arguments pass through
 * QueryArgument.toStringArray. Any failure is sent to ErrorReporter and to the helper's own log,
 * and null is returned.
 */
package app.database;

import android.annotation.SuppressLint;

import logging.ErrorReporter;
import app.jobs.Job;

import java.util.Arrays;
import java.util.List;

public final class FatalHangsQuery implements Job {
    public final DbHelper dbHelper;
    public final String tableName = "fatal_hangs_table";
    /**
     * These parts are all null, so the query returns every column of every row, with no filter,
     * grouping or ordering.
     */
    public final String[] columns = null;
    public final String selection = null;
    public final List selectionArgs = null;
    public final String groupBy = null;
    public final String having = null;
    public final String orderBy = null;

    public FatalHangsQuery(DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override // app.jobs.Job
    @SuppressLint({"ERADICATE_NULLABLE_DEREFERENCE"})
    public final Object run() {
        // Runs before the isOpen check; if the database is still closed afterwards, the else
        // branch logs it and run returns null.
        this.dbHelper.ensureOpen();
        CursorWrapper cursor = null;
        try {
            DbHelper dbHelper = this.dbHelper;
            if (dbHelper.isOpen()) {
                cursor = new CursorWrapper(this.dbHelper.sqliteDatabase.query(this.tableName, this.columns, this.selection, QueryArgument.toStringArray(this.selectionArgs), this.groupBy, this.having, this.orderBy));
            } else {
                dbHelper.logError("DB query faile");
            }
        } catch (Exception e) {
            ErrorReporter.report(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            this.dbHelper.logError("DB query faile due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError e2) {
            ErrorReporter.report(0, "DB query failed: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()), e2);
            this.dbHelper.logError("DB query faile due to: " + e2.getMessage() + Arrays.toString(e2.getStackTrace()));
        }
        // Stays null on the closed-database and failure paths, so callers must check for null
        // before reading rows.
        return cursor;
    }
}
