/*
 * Inserts one row built by a ContentValuesBuilder into the given table, replacing any row that
 * clashes on a unique constraint, and returns the row id boxed as a Long. The DbHelper is opened
 * first. If it is still closed, or the insert throws, the failure is reported and the task returns
 * -1, so callers check the result instead of catching.
 */
package app.database;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import logging.ErrorReporter;

import tasks.Job;

public final class InsertWithConflictTask implements Job {

    public final DbHelper database;
    public final String table;
    public final String nullColumnHack;
    public final ContentValuesBuilder values;

    public InsertWithConflictTask(DbHelper database, String table, ContentValuesBuilder values) {
        this.database = database;
        this.table = table;
        // Always null, so no column is named for SQLiteDatabase to insert as NULL when the values
        // turn out empty.
        this.nullColumnHack = null;
        this.values = values;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public final Object run() {
        long rowId = -1;
        database.openDatabase();
        try {
            if (database.isDatabaseOpen()) {
                // CONFLICT_REPLACE deletes the clashing row and inserts this one, so the returned
                // row id may differ from the old row's.
                rowId = database.sqliteDatabase.insertWithOnConflict(this.table, this.nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                database.logFailure("DB insertion with on conflict replace failed");
            }
        } catch (Exception e) {
            ErrorReporter.report(0, "DB insertion with on conflict replace failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            database.logFailure("DB insertion with on conflict replace failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError oom) {
            ErrorReporter.report(0, "DB insertion with on conflict replace failed: " + oom.getMessage() + Arrays.toString(oom.getStackTrace()), oom);
            database.logFailure("DB insertion with on conflict replace failed due to: " + oom.getMessage() + Arrays.toString(oom.getStackTrace()));
        }
        // Stays -1 on every failure path; insertWithOnConflict also returns -1 when it fails.
        return rowId;
    }
}
